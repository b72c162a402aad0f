package com.online.qrscannerbarcodereader;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Shows the splash for five seconds, then always opens QRScan_MainActivity and finishes itself,
 * whether or not an ad is shown.
 */
public class QRScan_SplashScreen extends Activity {

    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qrscan_splash_screen);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // This callback is empty, so nothing waits for initialization; the five-second timer
            // starts regardless.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        // Initialize interstitial ad
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        // Set a delay before showing the interstitial ad and proceed to the main activity
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Show interstitial ad, unless the user has already left the splash
                if (!isFinishing()) {
                    showInterstitialAd();
                }
            }
        }, 5000); // 5000ms = 5 seconds delay for splash screen
    }

    /**
     * Every path ends in startActivity plus finish(), so the splash never stays on the back stack.
     * The else branch covers a null field as well as a false isLoaded().
     */
    public void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener() {
                // Both callbacks open the main screen; onAdClosed first stops listening, so the
                // reload it starts opens nothing more.
                @Override
                public void onAdClosed() {
                    // Stop listening, reload the ad and proceed to the main activity
                    interstitialAd.setAdListener(null);
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                    Intent intent = new Intent(QRScan_SplashScreen.this, QRScan_MainActivity.class);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Reload the ad and proceed to the main activity
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                    Intent intent = new Intent(QRScan_SplashScreen.this, QRScan_MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
        } else {
            // Interstitial ad not ready, proceed to the main activity
            Intent intent = new Intent(this, QRScan_MainActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
