/*
 * Shows the list of the three main divisions, read from a bundled SQLite database that is copied
 * into the app's database folder on first run, and opens a chapter, section or verse screen for
 * the division the user picks. The list adapter calls back into the three navigate methods, which
 * record the target in muppaalValue and screen and then either start the next activity at once or,
 * every so many clicks, first load and show a full-screen ad. The ad listener reads that same
 * pending target to finish the navigation after the ad closes or fails. A click counter held in
 * Constants is shared with other screens and decides when an ad is due, and an adaptive banner is
 * loaded into the footer once it has been laid out.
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
import com.jalbeno.thirukkural.adapters.AdapterMuppaal;
import com.jalbeno.thirukkural.dataBase.SQLiteAdapter;
import com.jalbeno.thirukkural.pojo.Muppaal;
import com.jalbeno.thirukkural.utils.Constants;
import com.jalbeno.thirukkural.utils.TamilUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

public class ActivityMuppaal extends AppCompatActivity {

    private SQLiteAdapter mySQLiteAdapter;
    private RecyclerView rv;
    /**
     * True when some available locale's display name contains "Tamil"; then resource strings are
     * shown as they are, otherwise they go through TamilUtil.convertToTamil and are drawn with the
     * bundled font.
     */
    private boolean bl_tamil = false;
    private static String DB_NAME = "dbKural.sqlite";
    private Dialog dialog;
    private RelativeLayout banner_container;
    /**
     * Pending navigation kept for the ad listener: the division value and the target screen, where
     * 1 is the chapters list, 2 the sections list and 3 the verse list; 0 matches no case, so the
     * listener then starts nothing.
     */
    private String muppaalValue;
    private InterstitialAd mInterstitialAd;
    private int screen = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iyalgal);

        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/mylai.ttf");

        // Every locale is checked and the flag is only ever set, never cleared, so a single match
        // is enough.
        Locale[] locales = Locale.getAvailableLocales();
        for (Locale locale : locales) {
            String language = locale.getDisplayLanguage();
            if (language.contains("Tamil")) {
                bl_tamil = true;
            }
        }

        ImageView imgBack = findViewById(R.id.img_back);
        TextView tv_iyalgal = findViewById(R.id.tv_iyalgal);
        rv = findViewById(R.id.rv_iyalgal);

        // The loading dialog is built here, before any click can request an ad, so that showDialog
        // and dismissDialog find it ready.
        createDialog();

        if (bl_tamil) {
            tv_iyalgal.setText(getResources().getString(R.string.share_muppal));
        } else {
            tv_iyalgal.setText(TamilUtil.convertToTamil(0, getResources().getString(R.string.share_muppal)));
            tv_iyalgal.setTypeface(tf);
        }

        mySQLiteAdapter = new SQLiteAdapter(this);
        // The parent directory of the database path gets a trailing slash, so that the full file
        // name can be rebuilt from it and checked for existence.
        String dbPath = getDatabasePath(DB_NAME).getParent() + "/";
        String outFileName = dbPath + DB_NAME;
        File f = new File(outFileName);
        // The bundled database is copied only when no file exists yet, so later launches reuse the
        // copy already on disk.
        if (!f.exists()) {
            File directory = new File(dbPath);
            directory.mkdir();
            Log.v("Message", "DB Create");
            try {
                mySQLiteAdapter.fnCopyDatabase(this);
            } catch (
                    IOException mIOException)

            {
                // A failed copy is only printed; the screen still goes on to query the database.
                mIOException.printStackTrace();
            }

        }

        // getMuppaal runs off the main thread, and the list is built in onPostExecute on the UI
        // thread. muppaalgal stays null if the query throws, and it is passed to the adapter as it
        // is.
        new AsyncTask<String, String, String>() {
            ArrayList<Muppaal> muppaalgal = null;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected String doInBackground(String... strings) {
                muppaalgal = mySQLiteAdapter.getMuppaal();
                return null;
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);

                // The adapter gets this activity, so its rows can call the navigate methods, and
                // the language flag as it was set in onCreate.
                AdapterMuppaal adapterMuppaal = new AdapterMuppaal(muppaalgal, ActivityMuppaal.this, bl_tamil);
                rv.setHasFixedSize(true);

                LinearLayoutManager llm = new LinearLayoutManager(ActivityMuppaal.this);
                rv.setLayoutManager(llm);
                rv.setAdapter(adapterMuppaal);
            }
        }.execute();

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Footer container that receives the adaptive banner.
        banner_container = findViewById(R.id.footer);

        // Post in the parent's message queue to make sure the parent
        // lays out its children before we call loadBanner()
        banner_container.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });

        // One interstitial object serves every ad request from this screen; each request loads it
        // again.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.fullScreen));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                dismissDialog();
                // Resetting the counter means the next ad is due only after another run of clicks
                // up to Constants.adToShowOn.
                mInterstitialAd.show();
                Constants.noOfClick = 0;
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                dismissDialog();
                Constants.noOfClick = 0;
                // When no ad can be shown, the navigation that was held back for it is done here
                // instead, so the user still reaches the chosen screen.
                switch (screen) {
                    case 1:
                        Intent iAthigaaram = new Intent(ActivityMuppaal.this, ActivityAthigaarangal.class);
                        iAthigaaram.putExtra("muppaal", muppaalValue);
                        startActivity(iAthigaaram);
                        break;
                    case 2:
                        Intent iIyal = new Intent(ActivityMuppaal.this, ActivityIyalgal.class);
                        iIyal.putExtra("muppaal", muppaalValue);
                        startActivity(iIyal);
                        break;
                    case 3:
                        Intent iKural = new Intent(ActivityMuppaal.this, ActivityKuralgal.class);
                        iKural.putExtra("muppaal", muppaalValue);
                        startActivity(iKural);
                        break;
                }

            }

            @Override
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            // After the ad closes, the screen held back in screen and muppaalValue is opened; the
            // counter was already reset when the ad loaded.
            @Override
            public void onAdClosed() {
                // Code to be executed when the interstitial ad is closed.
                switch (screen) {
                    case 1:
                        Intent iAthigaaram = new Intent(ActivityMuppaal.this, ActivityAthigaarangal.class);
                        iAthigaaram.putExtra("muppaal", muppaalValue);
                        startActivity(iAthigaaram);
                        break;
                    case 2:
                        Intent iIyal = new Intent(ActivityMuppaal.this, ActivityIyalgal.class);
                        iIyal.putExtra("muppaal", muppaalValue);
                        startActivity(iIyal);
                        break;
                    case 3:
                        Intent iKural = new Intent(ActivityMuppaal.this, ActivityKuralgal.class);
                        iKural.putExtra("muppaal", muppaalValue);
                        startActivity(iKural);
                        break;
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish() is called after the default back handling so the activity is closed even where
        // super does not do so.
        finish();
    }

    /**
     * Opens the chapters list for a division. Each call raises the shared click counter; only when
     * it equals Constants.adToShowOn exactly is an ad requested, with the loading dialog shown
     * while the listener waits, and the start of the activity is left to the listener. Otherwise
     * the activity starts at once. For example, with the counter at 0 after an ad, later clicks
     * take it to 1, 2 and so on, and only the click that reaches adToShowOn is held back for an
     * ad.
     */
    public void navigateToAthigarangal(String value) {
        muppaalValue = value;
        screen = 1;
        Constants.noOfClick++;
        if (Constants.noOfClick == Constants.adToShowOn) {
            showDialog();
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        } else {
            Intent i = new Intent(ActivityMuppaal.this, ActivityAthigaarangal.class);
            i.putExtra("muppaal", value);
            startActivity(i);
        }
    }

    /**
     * Same ad gating as navigateToAthigarangal, with screen 2 so that the listener opens the
     * sections list.
     */
    public void navigateToIyalgal(String value) {
        muppaalValue = value;
        screen = 2;
        Constants.noOfClick++;
        if (Constants.noOfClick == Constants.adToShowOn) {
            showDialog();
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        } else {
            Intent i = new Intent(ActivityMuppaal.this, ActivityIyalgal.class);
            i.putExtra("muppaal", value);
            startActivity(i);
        }
    }

    /**
     * Same ad gating as navigateToAthigarangal, with screen 3 so that the listener opens the verse
     * list.
     */
    public void navigateToKural(String value) {
        muppaalValue = value;
        screen = 3;
        Constants.noOfClick++;
        if (Constants.noOfClick == Constants.adToShowOn) {
            showDialog();
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        } else {
            Intent i = new Intent(ActivityMuppaal.this, ActivityKuralgal.class);
            i.putExtra("muppaal", value);
            startActivity(i);
        }
    }

    private void createDialog() {
        dialog = new Dialog(ActivityMuppaal.this);
        // Hide the window title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loading);
    }

    /**
     * The dialog is created in onCreate, so this check only guards calls made before that point.
     */
    private void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Called only from the ad listener, which fires after onCreate has already built the dialog.
     */
    private void dismissDialog() {
        dialog.dismiss();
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

        // The size is worked out here, inside the posted runnable, so the footer usually has its
        // laid-out width by now.
        AdSize adSize = getAdSize();
        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /**
     * Gives the adaptive banner size for the footer width in density-independent pixels. For
     * example, a footer 1080 px wide at density 2.625 gives 1080 / 2.625 = 411.43, which is cut to
     * 411 dp.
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

        // The cast truncates rather than rounds, so the banner is never wider than the space it is
        // given.
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
