package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK's interstitial ad, which is not served here. There is no ad network: a
 * requested ad is ready at once, and showing it shows nothing and reports it closed to the
 * listener, posted on the main thread, so a listener set just after showing still hears it. When
 * offline, a load fails instead, and the listener hears onAdFailedToLoad(2) a second later, as a
 * network error.
 */
public class InterstitialAd {
    public boolean loaded;
    public boolean offline;
    public AdListener listener;

    public InterstitialAd(Context context) {
    }

    /**
     * The id is dropped and never checked, while the SDK's loadAd throws IllegalStateException
     * when no ad unit id was set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        loaded = !offline;
        if (offline) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                public void run() {
                    if (listener != null) {
                        listener.onAdFailedToLoad(2);
                    }
                }
            }, 1000);
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Shows the ad: nothing to see, so it is closed at once. */
    public void show() {
        // Reports a close even when nothing was loaded, while the SDK's show only logs and shows
        // nothing then.
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        });
    }
}
