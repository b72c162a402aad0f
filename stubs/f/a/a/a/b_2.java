package f.a.a.a;

import android.graphics.Color;

/**
 * Stand-in for the QR image library's default colour config, which is not served here: black on
 * white.
 */
public class b_2 {
    public static final a_2 a = new a_2(Color.BLACK, Color.WHITE);
}
