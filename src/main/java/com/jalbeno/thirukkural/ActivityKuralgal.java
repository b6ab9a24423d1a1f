/*
 * Lists kurals from the bundled SQLite database in a RecyclerView, filtered by the first non-empty
 * intent extra among athigaaram, iyal and muppaal, or all kurals when none is set. onCreate copies
 * the database into the app's databases folder if it is missing, then runs the query on an
 * AsyncTask and attaches AdapterKuralgal once it finishes. navigateToKuralDetails opens
 * ActivityKuralDetail, but every time the shared Constants.noOfClick reaches Constants.adToShowOn
 * it first loads an interstitial behind a loading dialog. In that case the detail screen is opened
 * later, from the ad listener, using the saved pos.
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
import com.jalbeno.thirukkural.adapters.AdapterKuralgal;
import com.jalbeno.thirukkural.dataBase.SQLiteAdapter;
import com.jalbeno.thirukkural.pojo.Kuralgal;
import com.jalbeno.thirukkural.utils.Constants;
import com.jalbeno.thirukkural.utils.TamilUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

public class ActivityKuralgal extends AppCompatActivity {

    /**
     * Set true when any installed locale's display language name contains "Tamil". Labels then use
     * the string resources as they are; otherwise the text goes through TamilUtil.convertToTamil
     * and is drawn with the bundled mylai font.
     */
    private boolean bl_tamil = false;
    //db
    private static String DB_NAME = "dbKural.sqlite";
    private SQLiteAdapter mySQLiteAdapter;

    /**
     * The three filters come from intent extras and are tested in the order athigaram, iyal,
     * muppaal.
     */
    private String iyal = null;
    private String athigaram = null;
    private String muppaal = null;

    /**
     * Static, so all instances share one list; each onCreate clears it and then replaces it with a
     * fresh query result.
     */
    public static ArrayList<Kuralgal> kuralgalArrayList = new ArrayList<>();
    private RecyclerView rv;
    private InterstitialAd mInterstitialAd;
    /**
     * Position of the latest tap, saved because the ad callbacks that open the detail screen run
     * later.
     */
    private int pos;
    private Dialog dialog;
    private RelativeLayout banner_container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iyalgal);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/mylai.ttf");


        Locale[] locales = Locale.getAvailableLocales();
        for (Locale locale : locales) {
            if (locale.getDisplayLanguage().contains("Tamil")) {
                bl_tamil = true;
            }
        }

        // The extra key is "athigaaram", spelled differently from the field name.
        athigaram = getIntent().getStringExtra("athigaaram");
        iyal = getIntent().getStringExtra("iyal");
        muppaal = getIntent().getStringExtra("muppaal");

        ImageView back_btn = findViewById(R.id.img_back);
        TextView tv_iyalgal = findViewById(R.id.tv_iyalgal);
        rv = findViewById(R.id.rv_iyalgal);

        // The dialog is built up front so showDialog can display it as soon as an ad load starts.
        createDialog();

        if (bl_tamil) {
            tv_iyalgal.setText(getResources().getString(R.string.share_subject));
        } else {
            tv_iyalgal.setText(TamilUtil.convertToTamil(0, getResources().getString(R.string.share_subject)));
            tv_iyalgal.setTypeface(typeface);
        }


        mySQLiteAdapter = new SQLiteAdapter(ActivityKuralgal.this);
        String outFileName = getDatabasePath(DB_NAME).getParent() + "/";

        // Copy the bundled database on first run
        File databaseFile = new File(outFileName + DB_NAME);
        // The copy happens only on first run; mkdir creates just the final folder, and a failed
        // copy is only logged, so onCreate carries on to the query.
        if (!databaseFile.exists()) {
            File databaseFolder = new File(outFileName);
            databaseFolder.mkdir();
            Log.v("Message", "DB Create");
            try {
                mySQLiteAdapter.fnCopyDatabase(ActivityKuralgal.this);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        new AsyncTask<String, String, String>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                // Runs on the main thread before doInBackground, so the old rows are gone before
                // the new query starts.
                kuralgalArrayList.clear();
            }

            @Override
            protected String doInBackground(String... strings) {

                // Example: with athigaram "" and iyal "X", the first test fails and
                // getKuralgalByIyal("X") runs, so muppaal is ignored even if it is set.
                if (athigaram != null && !athigaram.equalsIgnoreCase("")) {
                    kuralgalArrayList = mySQLiteAdapter.getKuralgalByAthigaaram(athigaram);
                } else if (iyal != null && !iyal.equalsIgnoreCase("")) {
                    kuralgalArrayList = mySQLiteAdapter.getKuralgalByIyal(iyal);
                } else if (muppaal != null && !muppaal.equalsIgnoreCase("")) {
                    kuralgalArrayList = mySQLiteAdapter.getKuralgalByMuppaal(muppaal);
                } else {
                    kuralgalArrayList = mySQLiteAdapter.getKuralgal();
                }


                return null;
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                // The adapter is built only after the query, on the main thread, and gets bl_tamil
                // so the rows use the same text mode as the title.
                AdapterKuralgal adapterKuralgal = new AdapterKuralgal(kuralgalArrayList, ActivityKuralgal.this, bl_tamil);
                rv.setHasFixedSize(true);
                LinearLayoutManager layoutManager = new LinearLayoutManager(ActivityKuralgal.this);
                rv.setLayoutManager(layoutManager);
                rv.setAdapter(adapterKuralgal);
            }
        }.execute();


        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        banner_container = findViewById(R.id.footer);
        // Posting defers loadBanner until after layout, so getAdSize can read the container's real
        // width instead of 0.
        banner_container.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });




        // Created once here but loaded only on demand, from navigateToKuralDetails.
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

                Intent intent = new Intent(ActivityKuralgal.this, ActivityKuralDetail.class);
                intent.putExtra("position", pos);
                startActivity(intent);
            }


            @Override
            public void onAdClosed() {
                Intent intent = new Intent(ActivityKuralgal.this, ActivityKuralDetail.class);
                intent.putExtra("position", pos);
                startActivity(intent);
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when when the interstitial ad is displayed.
            }

        });





    }

    /**
     * Example: if adToShowOn were 3, taps one and two open details directly, and tap three shows
     * the dialog and loads an ad. The ad callbacks reset the counter to 0. The counter is static
     * and shared with the landing screen, so taps there count toward the same threshold.
     */
    public void navigateToKuralDetails(int position) {
        pos=position;
        Constants.noOfClick++;
        if (Constants.noOfClick == Constants.adToShowOn) {
            showDialog();
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        } else {
            Intent intent = new Intent(ActivityKuralgal.this, ActivityKuralDetail.class);
            intent.putExtra("position", position);
            startActivity(intent);
        }
    }

    private void createDialog() {
        dialog = new Dialog(ActivityKuralgal.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loading);
    }

    /**
     * The null check lets this run even if createDialog has not been called.
     */
    private void showDialog(){
        if(dialog!=null){
            dialog.show();

        }
    }
    private void dismissDialog(){
        dialog.dismiss();
    }


    /**
     * Each call swaps in a fresh AdView, so calling it again does not stack banners.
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
     * Converts the container width from pixels to dp for the adaptive size. Example: 1080 px at
     * density 2.75 gives 392.7, which is truncated to 392 dp. When the container has not been laid
     * out and reports 0, the full screen width is used instead.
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

        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

}
