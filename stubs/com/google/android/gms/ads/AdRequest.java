package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad request, which is not served here: there is no ad network, so a
 * request carries nothing.
 */
public class AdRequest {

    /** Stand-in for the request's builder. */
    public static class Builder {
        /**
         * The SDK's builder also takes targeting options such as keywords; this one only builds.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
