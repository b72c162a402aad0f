package b.b.k;

import android.app.Activity;

/**
 * Stand-in for the support library's activity base class, which is not served here: a plain
 * Activity is all that its subclasses use.
 */
public class l extends Activity {
}
