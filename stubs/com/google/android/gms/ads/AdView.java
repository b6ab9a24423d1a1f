/*
 * Stand-in for Google's Mobile Ads SDK, which no registry here serves: an ad network with nothing
 * to serve. Only the members that the app calls.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A banner slot: an empty view group, since the stand-in has no ad to fill it with, so it takes
 * no room.
 */
public class AdView extends FrameLayout {

    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * Nothing is served, so the view stays empty.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
