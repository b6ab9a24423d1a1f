/*
 * Shows Kuralgal entries as swipeable pages in a ViewPager, opening at the page given by the
 * "position" intent extra, with an adaptive banner ad in the footer. The entries come from the
 * static ActivityKuralgal.kuralgalArrayList rather than from the intent or the database, so that
 * field must be filled before this activity starts.
 */
package com.jalbeno.thirukkural;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.jalbeno.thirukkural.pojo.Kuralgal;

import java.util.ArrayList;

public class ActivityKuralDetail extends AppCompatActivity {


    private RelativeLayout banner_container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kural_detail);


        // A missing extra opens the first page, index 0.
        int position = getIntent().getIntExtra("position", 0);


        // Only the reference is taken, so the pager works on the same list object ActivityKuralgal
        // holds.
        ArrayList<Kuralgal> listDetails = ActivityKuralgal.kuralgalArrayList;



        ViewPager mViewPager  =  findViewById(R.id.pagerDetails);
        ViewPagerAdapterKuralDetails adapterViewPager = new ViewPagerAdapterKuralDetails(getSupportFragmentManager(), listDetails);
        mViewPager.setAdapter(adapterViewPager);
        // Called after setAdapter, so the pager knows its page count and can jump to the requested
        // index.
        mViewPager.setCurrentItem(position);


        banner_container  =   findViewById(R.id.footer);
        // Deferred until after layout, so getAdSize can read the footer's measured width.
        banner_container.post(new Runnable() {
            @Override
            public void run() {

                loadBanner();
            }
        });


        //BACKBUTTON
        ImageView img_back  = findViewById(R.id.img_back);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

    }

    private void loadBanner() {

        // Create a new ad view.
        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner));
        banner_container.removeAllViews();
        banner_container.addView(adView);

        // Start loading the ad in the background.
        adView.setAdSize(getAdSize());
        adView.loadAd(new AdRequest.Builder().build());


    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = banner_container.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // For example, a 1080 px footer at density 3.0 gives a 360 dp banner width.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }



}
