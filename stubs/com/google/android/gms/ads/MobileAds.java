package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for the ad SDK's entry point, which is not served here: with no ad network there is
 * nothing to set up, so initialising reports done at once.
 */
public class MobileAds {

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The listener runs inside initialize, before it returns, while the SDK reports completion
        // later, asynchronously.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
