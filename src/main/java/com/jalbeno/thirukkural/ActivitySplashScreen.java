/*
 * Shows the splash layout, sets the shared ad click counter to 5, then after one second opens the
 * landing screen and closes itself, so that back does not return here.
 */
package com.jalbeno.thirukkural;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.jalbeno.thirukkural.utils.Constants;

public class ActivitySplashScreen extends AppCompatActivity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Starting value of the ad click counter that the navigate methods in other screens
        // compare against.
        Constants.noOfClick = 5;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                Intent intent = new Intent(ActivitySplashScreen.this,ActivityLandingScreen.class);
                startActivity(intent);
                finish();
            }
        }, 1000L);
    }

}
