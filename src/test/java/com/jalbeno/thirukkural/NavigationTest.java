/*
 * Robolectric tests of moving between screens: the splash's timed hand-off, the landing tiles, the
 * ad-count path, the footer banners and closing with back. Constants.noOfClick is a static counter
 * shared by every screen, so setUp resets it. Tests set it just below Constants.adToShowOn to
 * force a click through the loading path.
 */
package com.jalbeno.thirukkural;

import static com.jalbeno.thirukkural.Screens.next;
import static com.jalbeno.thirukkural.Screens.open;
import static com.jalbeno.thirukkural.Screens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.jalbeno.thirukkural.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @Before
    public void setUp() {
        Screens.runTasksInline();
        Constants.noOfClick = 0;
    }

    @Test
    public void splashOpensLandingAfterOneSecondAndFinishes() {
        Activity splash = Screens.open(ActivitySplashScreen.class);
        // Opening the splash sets the shared click count to 5.
        assertEquals(5, Constants.noOfClick);
        // Nothing is started before the splash's delay has passed.
        assertNull(next(splash));

        // Moving the main looper's clock one second runs the splash's delayed hand-off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(ActivityLandingScreen.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void landingShowsTitleAndTilesThatOpenTheLists() {
        ActivityLandingScreen landing = open(ActivityLandingScreen.class);
        Toolbar toolbar = landing.findViewById(R.id.toolbar);
        assertEquals("திருக்குறள்", toolbar.getTitle().toString());
        assertEquals("முகப்பு", Screens.text(landing, R.id.tv_mugappu));

        landing.findViewById(R.id.rl_iyalgal).performClick();
        assertEquals(ActivityIyalgal.class.getName(), next(landing).getComponent().getClassName());
        landing.findViewById(R.id.rl_muppalgal).performClick();
        assertEquals(ActivityMuppaal.class.getName(), next(landing).getComponent().getClassName());
        landing.findViewById(R.id.rl_athigarangal).performClick();
        assertEquals(ActivityAthigaarangal.class.getName(), next(landing).getComponent().getClassName());
        // Each tile click adds one to the count, so three clicks from 0 leave it at 3.
        assertEquals(3, Constants.noOfClick);
    }

    @Test
    public void navigationOnTheCountShowsLoadingThenOpensTheChosenScreen() {
        ActivityLandingScreen landing = open(ActivityLandingScreen.class);
        // One short of the threshold, so the next click reaches it.
        Constants.noOfClick = Constants.adToShowOn - 1;

        landing.findViewById(R.id.rl_muppalgal).performClick();

        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // While the loading dialog shows, the target screen is not started yet.
        assertNull(next(landing));

        // Idling runs the delayed work: the dialog closes, the chosen screen starts and the count
        // returns to 0.
        Screens.idle();

        assertFalse(loading.isShowing());
        assertEquals(ActivityMuppaal.class.getName(), next(landing).getComponent().getClassName());
        assertEquals(0, Constants.noOfClick);
    }

    @Test
    public void interstitialOnAListScreenCarriesTheChosenTargetAndExtra() {
        ActivityIyalgal iyalgal = open(ActivityIyalgal.class);
        Constants.noOfClick = Constants.adToShowOn - 1;

        // The second row is இல்லறவியல். Its kural button must survive the delayed path with both
        // its target and its extra.
        rows(iyalgal).get(1).findViewById(R.id.bt_kural).performClick();
        assertNull(next(iyalgal));
        Screens.idle();

        Intent intent = next(iyalgal);
        assertEquals(ActivityKuralgal.class.getName(), intent.getComponent().getClassName());
        assertEquals("இல்லறவியல்", intent.getStringExtra("iyal"));
        assertEquals(0, Constants.noOfClick);
    }

    @Test
    public void footersHoldABanner() {
        Class<?>[] screens = {ActivityLandingScreen.class, ActivityMuppaal.class, ActivityIyalgal.class,
                ActivityAthigaarangal.class, ActivityKuralgal.class, ActivityKuralDetail.class,
                ActivitySpecial.class};
        for (Class<?> screen : screens) {
            Activity activity = open(screen.asSubclass(Activity.class));
            ViewGroup footer = activity.findViewById(R.id.footer);
            // Each footer must hold exactly one child, an AdView. The screen's name is passed as
            // the failure message.
            assertEquals(screen.getSimpleName(), 1, footer.getChildCount());
            assertTrue(screen.getSimpleName(), footer.getChildAt(0) instanceof AdView);
        }
    }

    @Test
    public void backImageAndBackKeyCloseEachScreen() {
        // ActivityHistory gets a "screen" extra like the one the menu sends. "varalaru" selects
        // the notes record.
        Intent[] screens = {Screens.intent(ActivityMuppaal.class), Screens.intent(ActivityIyalgal.class),
                Screens.intent(ActivityAthigaarangal.class), Screens.intent(ActivityKuralgal.class),
                Screens.intent(ActivityKuralDetail.class), Screens.intent(ActivitySpecial.class),
                Screens.intent(ActivityHistory.class, "screen", "varalaru")};
        for (Intent screen : screens) {
            // Each intent is opened twice, because the first activity is finishing after its back
            // image is clicked. The back key is then tried on a fresh instance.
            Activity byImage = open(screen);
            byImage.findViewById(R.id.img_back).performClick();
            assertTrue(screen.getComponent().getShortClassName(), byImage.isFinishing());

            Activity byKey = open(screen);
            byKey.onBackPressed();
            assertTrue(screen.getComponent().getShortClassName(), byKey.isFinishing());
        }
    }
}
