/*
 * Stand-in for Google's Mobile Ads SDK, which no registry here serves: an ad network with nothing
 * to serve. Only the members that the app calls.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    private final int width;

    private AdSize(int width) {
        this.width = width;
    }

    /**
     * The banner size for a width in dp; the stand-in keeps just that width.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width);
    }
}
