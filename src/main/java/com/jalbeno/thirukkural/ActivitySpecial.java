package com.jalbeno.thirukkural;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.jalbeno.thirukkural.adapters.AdapterSpecial;
import com.jalbeno.thirukkural.dataBase.SQLiteAdapter;
import com.jalbeno.thirukkural.pojo.ThirukkuralSpecial;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Shows the special kural list from the bundled database and loads a footer banner. It reuses the
 * iyalgal layout and its view ids.
 */
public class ActivitySpecial extends AppCompatActivity {
    private SQLiteAdapter mySQLiteAdapter;
    private static String DB_NAME = "dbKural.sqlite";
    private RelativeLayout banner_container;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iyalgal);

        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/mylai.ttf");
        ImageView imgBack = findViewById(R.id.img_back);
        TextView tv_iyalgal = findViewById(R.id.tv_iyalgal);
        RecyclerView rv = findViewById(R.id.rv_iyalgal);

        tv_iyalgal.setTypeface(tf);
        tv_iyalgal.setText(getResources().getString(R.string.sirappugal));

        mySQLiteAdapter = new SQLiteAdapter(this);
        String dbPath = getDatabasePath(DB_NAME).getParent() + "/";
        String outFileName = dbPath + DB_NAME;
        File f = new File(outFileName);
        // The database file is copied once if it is missing. A failed copy is only printed before
        // getSpecial runs.
        if (!f.exists()) {
            File directory = new File(dbPath);
            directory.mkdir();
            Log.v("Message", "DB Create");
            try {
                mySQLiteAdapter.fnCopyDatabase(this);
            } catch (
                    IOException mIOException)
                {
                    mIOException.printStackTrace();
                }

        }
        // Unlike ActivityMuppaal, this query runs synchronously on the main thread during
        // onCreate.
        ArrayList<ThirukkuralSpecial> specials = mySQLiteAdapter.getSpecial();
        AdapterSpecial adapterSpecial = new AdapterSpecial(specials, this );
        rv.setHasFixedSize(true);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        rv.setLayoutManager(llm);
        rv.setAdapter(adapterSpecial);

        imgBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        banner_container = findViewById(R.id.footer);

        // Post in the parent's message queue to make sure the parent
        // lays out its children before we call loadBanner()
        banner_container.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });
    }

    /**
     * Loads the banner ads.
     */
    private void loadBanner() {

        // Create an ad request.
        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner));
        banner_container.removeAllViews();
        banner_container.addView(adView);

        // Initiate a generic request to load it with an ad.
        AdRequest adRequest =
                new AdRequest.Builder().build();

        AdSize adSize = getAdSize();
        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /**
     * Converts the laid-out container width to dp for an adaptive banner. A zero width falls back
     * to the screen width. For example, 720 px at density 2.0 gives 360 dp.
     */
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

        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
