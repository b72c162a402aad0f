package com.online.qrscannerbarcodereader;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import c.b.b.a.a.b_2;
import c.b.b.a.a.d_2;
import c.b.b.a.a.h;
import c.b.b.a.a.q.c_2;
import c.b.b.a.f.a.x32;

/**
 * Shows the splash for five seconds, then always opens QRScan_MainActivity and finishes itself,
 * whether or not an ad is shown.
 */
public class QRScan_SplashScreen extends Activity {

    public h interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qrscan_splash_screen);

        // Initialize the Mobile Ads SDK.
        x32.a().a(this, null, new c_2() {
            // This callback is empty, so nothing waits for initialization; the five-second timer
            // starts regardless.
            @Override
            public void a(c.b.b.a.a.q.b_2 initializationStatus) {
            }
        });


        // Initialize interstitial ad
        interstitialAd = new h(this);
        interstitialAd.a(getString(R.string.admob_interstitial_id));
        interstitialAd.a(new d_2.a_2().a());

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
     * The else branch covers a null field as well as a false a().
     */
    public void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.a()) {
            interstitialAd.a.c();
            interstitialAd.a(new b_2() {
                // Both callbacks open the main screen; a() first stops listening, so the reload it
                // starts opens nothing more.
                @Override
                public void a() {
                    // Stop listening, reload the ad and proceed to the main activity
                    interstitialAd.a((b_2) null);
                    interstitialAd.a(new d_2.a_2().a());
                    Intent intent = new Intent(QRScan_SplashScreen.this, QRScan_MainActivity.class);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void a(int errorCode) {
                    // Reload the ad and proceed to the main activity
                    interstitialAd.a(new d_2.a_2().a());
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
