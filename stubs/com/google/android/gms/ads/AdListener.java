/*
 * Here an interface with two callbacks; the SDK's AdListener is an abstract class with empty
 * default callbacks.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad listener, which is not served here: onAdClosed when the ad is
 * closed, onAdFailedToLoad when it failed to load.
 */
public interface AdListener {
    void onAdClosed();

    void onAdFailedToLoad(int errorCode);
}
