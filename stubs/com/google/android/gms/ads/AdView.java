package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import c.b.b.a.a.d_2;

/**
 * Stand-in for the ad SDK's banner view, which is not served here: there is no ad network, so the
 * banner stays an empty box and its load, destroy, pause and resume calls do nothing.
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a banner for the request. */
    public void a(d_2 request) {
    }

    /** Destroys the banner. */
    public void a() {
    }

    /** Pauses the banner. */
    public void b() {
    }

    /** Resumes the banner. */
    public void c() {
    }
}
