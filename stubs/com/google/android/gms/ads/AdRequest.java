/*
 * Stand-in for Google's Mobile Ads SDK, which no registry here serves: an ad network with nothing
 * to serve. Only the members that the app calls.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
