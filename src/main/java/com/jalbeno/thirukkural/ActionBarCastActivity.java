package com.jalbeno.thirukkural;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Base of the landing screen: the layout's toolbar becomes the action bar, and its menu opens the
 * notes (kurippugal), history (varalaaru) and special (sirappugal) screens.
 */
public abstract class ActionBarCastActivity extends AppCompatActivity {

    /**
     * Whether the action bar shows the three screens; set through setVisibility.
     */
    private boolean bl_menuVisible = false;

    /**
     * Sets the toolbar of the current layout as the action bar; call it after setContentView.
     */
    protected void initializeToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    /**
     * Shows or hides the action bar's three screens.
     */
    protected void setVisibility(boolean visible) {
        bl_menuVisible = visible;
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        menu.setGroupVisible(R.id.menu_screens, bl_menuVisible);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_kurippugal || id == R.id.menu_varalaaru) {
            // ActivityHistory shows record 0, titled kurippugal, for "varalaru", and record 1,
            // titled varalaaru, for any other value.
            Intent intent = new Intent(this, ActivityHistory.class);
            intent.putExtra("screen", id == R.id.menu_kurippugal ? "varalaru" : "history");
            startActivity(intent);
        } else if (id == R.id.menu_sirappugal) {
            startActivity(new Intent(this, ActivitySpecial.class));
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
