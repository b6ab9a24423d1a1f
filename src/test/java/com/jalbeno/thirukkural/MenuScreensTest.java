/*
 * Drives the landing screen's toolbar menu under Robolectric. setUp opens a fresh landing screen
 * for each test. openFromMenu fires a menu item, takes the intent it started and opens that
 * screen, so each test checks the screen the menu really leads to.
 */
package com.jalbeno.thirukkural;

import static com.jalbeno.thirukkural.Screens.next;
import static com.jalbeno.thirukkural.Screens.open;
import static com.jalbeno.thirukkural.Screens.rows;
import static com.jalbeno.thirukkural.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

    private ActivityLandingScreen landing;

    @Before
    public void setUp() {
        Screens.runTasksInline();
        landing = open(ActivityLandingScreen.class);
    }

    private Activity openFromMenu(int item) {
        Menu menu = ((Toolbar) landing.findViewById(R.id.toolbar)).getMenu();
        // performIdentifierAction returns true only if the item was found and handled, so a
        // missing or hidden item fails here.
        assertTrue(menu.performIdentifierAction(item, 0));
        return open(next(landing));
    }

    @Test
    public void notesAndHistoryShowTheirOwnRecord() {
        Activity notes = openFromMenu(R.id.menu_kurippugal);
        assertEquals("குறிப்புகள்", text(notes, R.id.tv_iyalgal));
        // The notes record's text view is expected to hold exactly five newline-separated lines.
        String[] parts = text(notes, R.id.history).split("\n");
        assertEquals(5, parts.length);
        assertTrue(parts[0].startsWith("திருக்குறள் மூன்று பால்களாக"));
        assertTrue(parts[4].startsWith("இந்தச் செயலியில்"));

        // The history item opens the same activity type as notes, but with the other record and
        // title.
        Activity history = openFromMenu(R.id.menu_varalaaru);
        assertEquals("வரலாறு", text(history, R.id.tv_iyalgal));
        assertTrue(text(history, R.id.history).startsWith("திருக்குறளை இயற்றியவர் திருவள்ளுவர்.\nஇது பதினெண்"));
    }

    @Test
    public void specialListsTheSpecialRows() {
        Activity special = openFromMenu(R.id.menu_sirappugal);
        assertEquals("சிறப்புகள்", text(special, R.id.tv_iyalgal));
        List<View> rows = rows(special);
        assertEquals(5, rows.size());
        // Each row shows a fact in tv_special and the line that goes with it in tv_special1.
        assertEquals("இயற்றியவர்", text(rows.get(0), R.id.tv_special));
        assertEquals("திருவள்ளுவர்", text(rows.get(0), R.id.tv_special1));
    }

    @Test
    public void setVisibilityShowsOrHidesTheMenuScreens() {
        Menu menu = ((Toolbar) landing.findViewById(R.id.toolbar)).getMenu();
        int[] items = {R.id.menu_kurippugal, R.id.menu_varalaaru, R.id.menu_sirappugal};
        for (int item : items) {
            assertTrue(menu.findItem(item).isVisible());
        }

        landing.setVisibility(false);
        // setVisibility only invalidates the menu. Idling lets the menu be rebuilt with the new
        // group visibility before it is checked.
        Screens.idle();
        for (int item : items) {
            assertFalse(menu.findItem(item).isVisible());
        }
    }
}
