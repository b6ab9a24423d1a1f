/*
 * Shows one of two long text entries from the History rows of the bundled SQLite database, chosen
 * by the "screen" intent extra. onCreate sets the title in the mylai font and makes sure the
 * database file exists. It then reads all History rows on a background thread and, on the main
 * thread, joins the five content fields of the chosen row into one TextView.
 */
package com.jalbeno.thirukkural;

import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalbeno.thirukkural.dataBase.SQLiteAdapter;
import com.jalbeno.thirukkural.pojo.History;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class ActivityHistory extends AppCompatActivity {


    /**
     * Holds the "screen" extra; it must be present, because equalsIgnoreCase is called on it both
     * here in onCreate and later in onPostExecute.
     */
    private String varalaru;
    private TextView tv_history;
    
    /*********************************************
     *              DATABASE
     *********************************************/
    private SQLiteAdapter mySQLiteAdapter;
    private static String DB_NAME = "dbKural.sqlite";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        varalaru = getIntent().getStringExtra("screen");



        Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "fonts/mylai.ttf");

        ImageView img_back = findViewById(R.id.img_back);
        TextView tv_iyalgal = findViewById(R.id.tv_iyalgal);
        tv_history = findViewById(R.id.history);

            tv_iyalgal.setTypeface(myCustomFont);


            // "varalaru" in any letter case selects the kurippugal title here and row 0 below; any
            // other value selects the varalaaru title and row 1.
            if (varalaru.equalsIgnoreCase("varalaru")) {

                tv_iyalgal.setText(getResources().getString(R.string.kurippugal));
            } else {

                tv_iyalgal.setText(getResources().getString(R.string.varalaaru));
            }



        /****************************************************
         //GET DATA FROM DATABASE
         ****************************************************/
        mySQLiteAdapter = new SQLiteAdapter(this);
        String outFileName = getDatabasePath(DB_NAME).getParent() + "/";
        File f = new File(outFileName + DB_NAME);
        // The copy happens before the AsyncTask runs, so getHistory reads an existing file; a
        // failed copy is only printed.
        if (!f.exists()) {

            File folder = new File(outFileName);
            folder.mkdir();
            Log.v("Message", "DB Create");
            try {
                mySQLiteAdapter.fnCopyDatabase(ActivityHistory.this);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        new AsyncTask<String, String, String>() {

            ArrayList<History> histories = null;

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

                // The list must hold at least one row for the "varalaru" case and at least two for
                // any other value, because rows are read by fixed index.
                histories = mySQLiteAdapter.getHistory();

                return null;
            }

            /*
             * (non-Javadoc)
             * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
             */
            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);



                if (varalaru.equalsIgnoreCase("varalaru")) {

                    // The five fields are joined with newlines between them, with no newline after
                    // the last one.
                    String history =  histories.get(0).getContent1() + "\n" + histories.get(0).getContent2() + "\n" +
                            histories.get(0).getContent3() + "\n" + histories.get(0).getContent4() + "\n" + histories.get(0).getContent5();

                    tv_history.setText(history);


                } else {

                    String history = histories.get(1).getContent1() + "\n" + histories.get(1).getContent2() + "\n" +
                            histories.get(1).getContent3() + "\n" + histories.get(1).getContent4() + "\n" + histories.get(1).getContent5();

                    tv_history.setText(history);

                }

            }

        }.execute();









        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
