package c.b.b.a.f.a;

import android.content.Context;

import c.b.b.a.a.q.b_2;
import c.b.b.a.a.q.c_2;

/**
 * Stand-in for the ad SDK's entry point, which is not served here: with no ad network there is
 * nothing to set up, so initialising reports done at once.
 */
public class x32 {
    private static final x32 SDK = new x32();

    public static x32 a() {
        return SDK;
    }

    public void a(Context context, String applicationId, c_2 listener) {
        listener.a(new b_2());
    }
}
