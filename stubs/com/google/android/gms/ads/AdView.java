/*
 * Extends a plain View here, while the SDK's AdView is a ViewGroup holding the banner.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ad SDK's banner view, which is not served here: there is no ad network, so the
 * banner stays an empty box and its load, destroy, pause and resume calls do nothing.
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a banner for the request. */
    public void loadAd(AdRequest request) {
    }

    /** Destroys the banner. */
    public void destroy() {
    }

    /** Pauses the banner. */
    public void pause() {
    }

    /** Resumes the banner. */
    public void resume() {
    }
}
