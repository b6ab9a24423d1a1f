/*
 * Shows a scrollable list of Athigaarangal records read from a bundled SQLite database, narrowed
 * by the "iyal" or "muppaal" intent extra, and opens ActivityKuralgal for the name passed to
 * navigateToKuralgal. onCreate first makes sure the database file exists, then runs the query on a
 * background thread and binds an AdapterAthigaram on the main thread. navigateToKuralgal counts
 * taps in the shared Constants.noOfClick. On the tap that equals Constants.adToShowOn it shows a
 * loading dialog and loads an interstitial, and the ad listener then does the navigation once the
 * ad closes or fails to load. A banner ad is loaded after the footer has been laid out.
 */
package com.jalbeno.thirukkural;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.jalbeno.thirukkural.adapters.AdapterAthigaram;
import com.jalbeno.thirukkural.dataBase.SQLiteAdapter;
import com.jalbeno.thirukkural.pojo.Athigaarangal;
import com.jalbeno.thirukkural.utils.Constants;
import com.jalbeno.thirukkural.utils.TamilUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

public class ActivityAthigaarangal extends AppCompatActivity {

    /**
     * Created and given its listener in onCreate; loadAd is only ever called from
     * navigateToKuralgal.
     */
    private InterstitialAd mInterstitialAd;
    private RecyclerView rv;
    /**
     * athigaaramNameValue keeps the name from the latest navigateToKuralgal call, so the ad
     * listener callbacks, which run later, know which entry to open.
     */
    private String iyal, muppaal, athigaaramNameValue;
    private boolean bl_tamil = false;
    private RelativeLayout banner_container;
    private Dialog dialog;

    private SQLiteAdapter mySQLiteAdapter;
    /**
     * Used only to build the path whose existence decides whether the database must be copied.
     */
    private static String DB_NAME = "dbKural.sqlite";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iyalgal);

        Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "fonts/mylai.ttf");
        Locale[] locales = Locale.getAvailableLocales();
        // Every available locale is checked, not just the current one, so bl_tamil becomes true if
        // any installed display language name contains "Tamil", and stays false otherwise.
        for (Locale locale : locales) {

            if (locale.getDisplayLanguage().contains("Tamil")) {

                //Tamil
                bl_tamil = true;
            }
        }

        iyal = getIntent().getStringExtra("iyal");
        muppaal = getIntent().getStringExtra("muppaal");
        ImageView img_back = findViewById(R.id.img_back);
        TextView tv_iyalgal = findViewById(R.id.tv_iyalgal);
        rv = findViewById(R.id.rv_iyalgal);

        createDialog();



        // With bl_tamil set, the string resource is shown as is; otherwise it goes through
        // TamilUtil.convertToTamil and is drawn with the bundled mylai font.
        if (bl_tamil) {

            tv_iyalgal.setText(getResources().getString(R.string.share_athigarangal));

        } else {
            tv_iyalgal.setText(TamilUtil.convertToTamil(0, getResources().getString(R.string.share_athigarangal)));
            tv_iyalgal.setTypeface(myCustomFont);
        }

        /****************************************************
        //GET DATA FROM DATABASE
        ****************************************************/
        mySQLiteAdapter = new SQLiteAdapter(this);
        String outFileName = getDatabasePath(DB_NAME).getParent() + "/";
        File f = new File(outFileName + DB_NAME);
        // The copy runs synchronously here, before the AsyncTask starts, so the background query
        // finds the file in place; an IOException is only printed, and the query still runs
        // afterwards.
        if (!f.exists()) {

            File folder = new File(outFileName);
            folder.mkdir();
            Log.v("Message", "DB Create");
            try {
                mySQLiteAdapter.fnCopyDatabase(ActivityAthigaarangal.this);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        // The fetched list lives in the task's own field so that onPostExecute, on the main
        // thread, can hand it to the adapter.
        new AsyncTask<String, String, String>() {

            ArrayList<Athigaarangal> athigaarangal = null;

            /*
             * (non-Javadoc)
             * @see android.os.AsyncTask#onPreExecute()
             */
            @Override
            protected void onPreExecute() {
                super.onPreExecute();

            }


            /*
             * (non-Javadoc)
             * @see android.os.AsyncTask#doInBackground(Params[])
             */
            @Override
            protected String doInBackground(String... params) {

                // Precedence is iyal, then muppaal, then everything. For example, iyal "" with
                // muppaal "x" queries by muppaal, and both null or empty load all rows.
                if (iyal != null && !iyal.equalsIgnoreCase("")) {
                    athigaarangal = mySQLiteAdapter.getAthigaarangalByIyalgal(iyal);

                } else if (muppaal != null && !muppaal.equalsIgnoreCase("")) {
                    athigaarangal = mySQLiteAdapter.getAthigaarangalByMuppaal(muppaal);

                } else {
                    athigaarangal = mySQLiteAdapter.getAthigaarangal();
                }
                return null;
            }

            /*
             * (non-Javadoc)
             * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
             */
            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);

                // Runs on the main thread after doInBackground, so athigaarangal is already filled
                // here.
                // The adapter gets bl_tamil so rows can choose the same text path as the title.
                AdapterAthigaram adapter = new AdapterAthigaram(athigaarangal, ActivityAthigaarangal.this, bl_tamil);
                rv.setHasFixedSize(true);
                rv.setLayoutManager(new LinearLayoutManager(ActivityAthigaarangal.this));
                rv.setAdapter(adapter);

            }

        }.execute();

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        /*************************************************************************
         * ADMOB
         ***************************************************************************/
        banner_container  =   findViewById(R.id.footer);
        // post defers loadBanner until after layout, so banner_container.getWidth() in getAdSize
        // gives the measured width rather than 0.
        banner_container.post(new Runnable() {
            @Override
            public void run() {

                loadBanner();
            }
        });


        //FULL SCREEN
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.fullScreen));

        // Set the AdListener.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                dismissDialog();

                // The counter resets as soon as the ad shows; the move to ActivityKuralgal waits
                // for onAdClosed.
                mInterstitialAd.show();
                Constants.noOfClick = 0;

            }

            @Override
            public void onAdFailedToLoad(int errorcode) {

                // A failed load still resets the counter, so the next ad waits a full cycle, and
                // the user is sent on without seeing an ad.
                dismissDialog();

                Constants.noOfClick = 0;
                Intent intent = new Intent(ActivityAthigaarangal.this, ActivityKuralgal.class);
                intent.putExtra("athigaaram", athigaaramNameValue);
                startActivity(intent);
            }

            @Override
            public void onAdOpened() {


            }

            @Override
            public void onAdClosed() {

                Intent intent = new Intent(ActivityAthigaarangal.this, ActivityKuralgal.class);
                intent.putExtra("athigaaram", athigaaramNameValue);
                startActivity(intent);
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClicked() {

            }
        });



    }

    /**
     * Stores the name, then increments the static counter, which other screens also increment. For
     * example, with adToShowOn at 3, taps 1 and 2 open ActivityKuralgal at once, while tap 3 loads
     * an ad and leaves navigation to the listener.
     */
    public void navigateToKuralgal(String athigaaramName) {

        athigaaramNameValue = athigaaramName;
        Constants.noOfClick += 1;

        if (Constants.noOfClick == Constants.adToShowOn) {

            showDialog();
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }

        else {

            Intent intent  =  new Intent(ActivityAthigaarangal.this, ActivityKuralgal.class);
            intent.putExtra("athigaaram", athigaaramName);
            startActivity(intent);
        }
    }

    /**
     * Built once in onCreate and reused for every ad load.
     */
    private void createDialog() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loading);
    }

    private void showDialog() {
        if(dialog!=null) {
            dialog.show();
        }
    }

    private void dismissDialog() {
        dialog.dismiss();


    }

    /**
     * Each call replaces whatever view the footer held with a fresh AdView, and the size is set
     * before loadAd is called.
     */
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

        // Converts pixels to dp and truncates. For example, 1080 px at density 2.75 gives 392.7,
        // which becomes 392.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

}
