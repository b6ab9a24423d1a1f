/*
 * Shows the landing screen: three tiles that open the iyal, muppaal and athigaaram lists, with a
 * title and labels in Tamil or in converted text with the bundled font. Each tap stores its target
 * in screen (1, 2 or 3) and increments the shared Constants.noOfClick. When the count equals
 * Constants.adToShowOn, an interstitial loads behind a loading dialog, and the ad listener later
 * switches on screen to open the chosen list once the ad closes or fails. A banner in the footer
 * is sized to the container width after layout.
 */
package com.jalbeno.thirukkural;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.jalbeno.thirukkural.utils.Constants;
import com.jalbeno.thirukkural.utils.TamilUtil;

import java.util.Locale;

/**
 * Builds on ActionBarCastActivity, which supplies initializeToolbar and setVisibility.
 */
public class ActivityLandingScreen extends ActionBarCastActivity {

    /**
     * True when any installed locale's display language name contains "Tamil"; it then decides
     * between the plain string resources and converted text with the mylai font.
     */
    private boolean bl_tamil = false;
    private InterstitialAd mInterstitialAd;
    /**
     * Holds which tile was tapped last: 1 iyalgal, 2 muppaal, 3 athigaarangal. It stays 0 until a
     * tap, and the listener switches have no case for 0.
     */
    private int screen = 0;
    private Dialog dialog;
    private RelativeLayout banner_container;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Mobile Ads is initialised here, on the entry screen, before any banner or interstitial
        // request is made.
        MobileAds.initialize(this);

        Locale[] locales = Locale.getAvailableLocales();
        for (Locale locale : locales) {
            if (locale.getDisplayLanguage().contains("Tamil")) {
                bl_tamil = true;
            }
        }

        initializeToolbar();
        if (bl_tamil) {
            setTitle(getResources().getString(R.string.share_subject));
        } else {
            // Without a Tamil locale, the title is converted by TamilUtil before it is set.
            setTitle(TamilUtil.convertToTamil(0, getResources().getString(R.string.share_subject)));
        }
        setVisibility(true);

        RelativeLayout rl_iyalgal = findViewById(R.id.rl_iyalgal);
        RelativeLayout rl_muppalgal = findViewById(R.id.rl_muppalgal);
        RelativeLayout rl_athigaram = findViewById(R.id.rl_athigarangal);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/mylai.ttf");

        TextView tv_mugappu = findViewById(R.id.tv_mugappu);
        TextView tv_iyalgal = findViewById(R.id.tv_iyalgal);
        TextView tv_muppalgal = findViewById(R.id.tv_muppal);
        TextView tv_athigaram = findViewById(R.id.tv_athigaram);

        createDialog();

        if (bl_tamil) {
            tv_mugappu.setText(getResources().getString(R.string.share_mugappu));
            tv_iyalgal.setText(getResources().getString(R.string.iyalgal));
            tv_muppalgal.setText(getResources().getString(R.string.share_muppal));
            tv_athigaram.setText(getResources().getString(R.string.share_athigarangal));
        } else {
            tv_mugappu.setText(TamilUtil.convertToTamil(0, getResources().getString(R.string.share_mugappu)));
            tv_iyalgal.setText(TamilUtil.convertToTamil(0, getResources().getString(R.string.iyalgal)));
            tv_muppalgal.setText(TamilUtil.convertToTamil(0, getResources().getString(R.string.share_muppal)));
            tv_athigaram.setText(TamilUtil.convertToTamil(0, getResources().getString(R.string.share_athigarangal)));
            tv_mugappu.setTypeface(typeface);
            tv_iyalgal.setTypeface(typeface);
            tv_muppalgal.setTypeface(typeface);
            tv_athigaram.setTypeface(typeface);
        }

        // The three tap handlers differ only in their screen code and target activity, and all
        // three share the click counter with other screens.
        rl_iyalgal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                screen = 1;
                Constants.noOfClick++;
                // Equality is tested, so the ad path runs only on the exact tap where the counter
                // hits the threshold; the listener then resets it to 0.
                if (Constants.noOfClick == Constants.adToShowOn) {
                    showDialog();
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                } else {
                    Intent intent = new Intent(ActivityLandingScreen.this, ActivityIyalgal.class);
                    startActivity(intent);
                }
            }
        });

        rl_muppalgal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                screen = 2;
                Constants.noOfClick++;
                if (Constants.noOfClick == Constants.adToShowOn) {
                    showDialog();
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                } else {
                    Intent intent = new Intent(ActivityLandingScreen.this, ActivityMuppaal.class);
                    startActivity(intent);
                }
            }
        });

        rl_athigaram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                screen = 3;
                Constants.noOfClick++;
                if (Constants.noOfClick == Constants.adToShowOn) {
                    showDialog();
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                } else {
                    Intent intent = new Intent(ActivityLandingScreen.this, ActivityAthigaarangal.class);
                    startActivity(intent);
                }
            }
        });


        // Assigned after the click listeners are registered. That is fine because taps are only
        // handled after onCreate returns, by which time this field is set.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.fullScreen));
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                dismissDialog();
                mInterstitialAd.show();
                Constants.noOfClick=0;
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                dismissDialog();
                Constants.noOfClick=0;
                // Uses the screen value saved by the last tap to open the matching list; any other
                // value opens nothing.
                switch (screen){
                    case 1:
                        Intent intent = new Intent(ActivityLandingScreen.this, ActivityIyalgal.class);
                        startActivity(intent);
                        break;
                    case 2:
                        Intent intent1 = new Intent(ActivityLandingScreen.this, ActivityMuppaal.class);
                        startActivity(intent1);
                        break;
                    case 3:
                        Intent intent2 = new Intent(ActivityLandingScreen.this, ActivityAthigaarangal.class);
                        startActivity(intent2);
                        break;

                }
            }

            @Override
            public void onAdClosed() {
                switch (screen){
                    case 1:
                        Intent intent = new Intent(ActivityLandingScreen.this, ActivityIyalgal.class);
                        startActivity(intent);
                        break;
                    case 2:
                        Intent intent1 = new Intent(ActivityLandingScreen.this, ActivityMuppaal.class);
                        startActivity(intent1);
                        break;
                    case 3:
                        Intent intent2 = new Intent(ActivityLandingScreen.this, ActivityAthigaarangal.class);
                        startActivity(intent2);
                        break;

                }
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }
        });

        banner_container = findViewById(R.id.footer);
        // Loading waits for a posted runnable so the footer has been measured before getAdSize
        // reads its width.
        banner_container.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });

    }

    private void createDialog() {
        // The loading dialog has no title bar and uses the dialog_loading layout; it is built once
        // per activity.
        dialog = new Dialog(ActivityLandingScreen.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loading);
    }

    private void showDialog(){
        // Guards against a call before createDialog has run.
        if(dialog!=null){
            dialog.show();

        }
    }
    private void dismissDialog(){
        dialog.dismiss();
    }


    /**
     * Removes whatever the footer held, then adds and loads a newly sized AdView.
     */
    private void loadBanner() {
        // Create a new ad view.
        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner));

        // Replace ad container with new ad view.
        banner_container.removeAllViews();
        banner_container.addView(adView);

        // Calculate the adaptive ad size.
        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    /**
     * Converts the footer's width to dp for the anchored adaptive banner. Example: a 720 px
     * container at density 2.0 gives 360 dp. A width of 0, meaning not laid out yet, falls back to
     * the full screen width in pixels before the division.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Use the container width, falling back to the screen width.
        float adWidthPixels = banner_container.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates, so a fractional dp width is rounded down.
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

}
