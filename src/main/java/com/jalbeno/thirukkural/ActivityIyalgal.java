/*
 * Lists Iyalgal records from the bundled SQLite database, either all of them or only those for the
 * "muppaal" intent extra, and forwards a chosen iyal to ActivityAthigaarangal or ActivityKuralgal.
 * onCreate copies the database file into place if it is absent, queries on a background thread and
 * binds an AdapterIyalgal on the main thread. Both public navigate methods add to the shared
 * Constants.noOfClick. On the tap that reaches Constants.adToShowOn, they record the destination
 * in isNavigateToKural and iyalValue and load an interstitial. The ad listener later starts that
 * recorded destination when the ad closes or fails. A banner ad loads after the footer is laid
 * out.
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
import com.jalbeno.thirukkural.adapters.AdapterIyalgal;
import com.jalbeno.thirukkural.dataBase.SQLiteAdapter;
import com.jalbeno.thirukkural.pojo.Iyalgal;
import com.jalbeno.thirukkural.utils.Constants;
import com.jalbeno.thirukkural.utils.TamilUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

public class ActivityIyalgal extends AppCompatActivity {

    private InterstitialAd mInterstitialAd;
    private RecyclerView rv_iyalgal;
    /**
     * iyalValue keeps the iyal from the latest navigate call, so the ad listener can pass it on as
     * the "iyal" extra.
     */
    private String muppaal, iyalValue;
    private boolean bl_tamil = false;
    /**
     * Selects the ad listener's destination: true means ActivityKuralgal, false means
     * ActivityAthigaarangal. Each navigate method sets it before any ad is loaded.
     */
    private boolean isNavigateToKural = false;
    private RelativeLayout banner_container;
    private Dialog dialog;

    private SQLiteAdapter mySQLiteAdapter;
    private static String DB_NAME = "dbKural.sqlite";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iyalgal);

        Locale[] locales = Locale.getAvailableLocales();
        // bl_tamil becomes true if any installed locale's display language contains "Tamil", not
        // only the current locale.
        for (Locale locale : locales) {

            if (locale.getDisplayLanguage().contains("Tamil")) {

                //Tamil
                bl_tamil = true;
            }
        }

        muppaal = getIntent().getStringExtra("muppaal");
        Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "fonts/mylai.ttf");
        ImageView img_back = findViewById(R.id.img_back);
        TextView tv_iyalgal = findViewById(R.id.tv_iyalgal);
        rv_iyalgal = findViewById(R.id.rv_iyalgal);

        createDialog();

        // When bl_tamil is false, the title goes through TamilUtil.convertToTamil and uses the
        // bundled mylai font; when true, it is shown unchanged.
        if (bl_tamil) {

            tv_iyalgal.setText(getResources().getString(R.string.iyalgal));

        } else {
            tv_iyalgal.setText(TamilUtil.convertToTamil(0, getResources().getString(R.string.iyalgal)));
            tv_iyalgal.setTypeface(myCustomFont);
        }

        /****************************************************
        //GET DATA FROM DATABASE
        ****************************************************/
        mySQLiteAdapter = new SQLiteAdapter(this);
        String outFileName = getDatabasePath(DB_NAME).getParent() + "/";

        File f = new File(outFileName + DB_NAME);

        // Runs on the main thread before the query task starts, so the file exists by the time
        // doInBackground reads it; an IOException is only printed.
        if (!f.exists()) {

            File folder = new File(outFileName);
            folder.mkdir();
            Log.v("Message", "DB Create");
            try {
                mySQLiteAdapter.fnCopyDatabase(ActivityIyalgal.this);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        new AsyncTask<String, String, String>() {

            ArrayList<Iyalgal> iyalgal = null;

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

                // A null or empty muppaal loads every Iyalgal row; any other value filters by it.
                if (muppaal != null && !muppaal.equalsIgnoreCase("")) {

                    iyalgal = mySQLiteAdapter.getIyalgalByMuppaal(muppaal);

                } else {
                    iyalgal = mySQLiteAdapter.getIyalgal();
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

                // The adapter gets this activity and bl_tamil, so rows can use the same text path
                // as the title.
                AdapterIyalgal adapter = new AdapterIyalgal(iyalgal, ActivityIyalgal.this, bl_tamil);
                rv_iyalgal.setHasFixedSize(true);
                rv_iyalgal.setLayoutManager(new LinearLayoutManager(ActivityIyalgal.this));
                rv_iyalgal.setAdapter(adapter);
            }

        }.execute();

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        /***************************************
         * ADMOB
         ****************************************/

        //BANNER
        banner_container  =   findViewById(R.id.footer);
        // Waiting for layout lets getAdSize read the footer's real width.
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

                // The counter resets when the ad shows; the destination starts from onAdClosed.
                mInterstitialAd.show();
                Constants.noOfClick = 0;

            }

            @Override
            public void onAdFailedToLoad(int errorcode) {

                // A failed load resets the counter too and goes straight to the recorded
                // destination, so the user is never left on the loading dialog.
                dismissDialog();
                Constants.noOfClick = 0;

                // This branch and the one in onAdClosed pick the same target from
                // isNavigateToKural, so they must be kept in step.
                if (isNavigateToKural) {

                    Intent intent = new Intent(ActivityIyalgal.this, ActivityKuralgal.class);
                    intent.putExtra("iyal", iyalValue);
                    startActivity(intent);

                } else {

                    Intent intent = new Intent(ActivityIyalgal.this, ActivityAthigaarangal.class);
                    intent.putExtra("iyal", iyalValue);
                    startActivity(intent);

                }

            }

            @Override
            public void onAdOpened() {


            }

            @Override
            public void onAdClosed() {

                if (isNavigateToKural) {

                    Intent intent = new Intent(ActivityIyalgal.this, ActivityKuralgal.class);
                    intent.putExtra("iyal", iyalValue);
                    startActivity(intent);

                } else {

                    Intent intent = new Intent(ActivityIyalgal.this, ActivityAthigaarangal.class);
                    intent.putExtra("iyal", iyalValue);
                    startActivity(intent);

                }

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClicked() {

            }

        });



    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Counts the tap and either opens ActivityAthigaarangal directly or defers to the ad. For
     * example, with adToShowOn at 3, the third counted tap across screens loads an ad instead of
     * navigating.
     */
    public void navigateToAthigarangal(String iyal) {

        isNavigateToKural = false;

        iyalValue = iyal;

        Constants.noOfClick += 1;

        if (Constants.noOfClick == Constants.adToShowOn) {

            showDialog();
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }

        else {

            Intent intent = new Intent(ActivityIyalgal.this, ActivityAthigaarangal.class);
            intent.putExtra("iyal", iyal);
            startActivity(intent);

        }
    }

    /**
     * Same flow as navigateToAthigarangal, but the flag set to true routes the post-ad navigation
     * to ActivityKuralgal.
     */
    public void navigateToKuralgal(String iyal) {

        isNavigateToKural = true;
        iyalValue = iyal;

        Constants.noOfClick += 1;

        if (Constants.noOfClick == Constants.adToShowOn) {

            showDialog();
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }

        else {

            Intent intent  =  new Intent(ActivityIyalgal.this, ActivityKuralgal.class);
            intent.putExtra("iyal", iyal);
            startActivity(intent);
        }

    }

    /**
     * Created once in onCreate; showDialog and dismissDialog reuse this one instance.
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
     * Replaces any earlier banner in the footer, and sets the size before loadAd.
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

        // Pixels divided by density gives dp, truncated. For example, 720 px at density 2.0 gives
        // 360.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
