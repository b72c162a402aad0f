package c.b.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK's interstitial ad, which is not served here. There is no ad network: a
 * requested ad is ready at once, and showing it shows nothing and reports it closed to the
 * listener, posted on the main thread, so a listener set just after showing still hears it. When
 * offline, a load fails instead, and the listener hears a(2) a second later, as a network error.
 */
public class h {
    /** The ad's loader and presenter. */
    public final Ad a = new Ad();
    public b_2 listener;

    public h(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    /** Requests an ad. */
    public void a(d_2 request) {
        a.a(request.a);
    }

    /** Whether an ad is ready to show. */
    public boolean a() {
        return a.loaded;
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public class Ad {
        public boolean loaded;
        public boolean offline;

        /** Loads an ad for a request's parcel. */
        public void a(Object requestParcel) {
            loaded = !offline;
            if (offline) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    public void run() {
                        if (listener != null) {
                            listener.a(2);
                        }
                    }
                }, 1000);
            }
        }

        /** Shows the ad: nothing to see, so it is closed at once. */
        public void c() {
            loaded = false;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    if (listener != null) {
                        listener.a();
                    }
                }
            });
        }
    }
}
