/*
 * Robolectric tests of the list screens and the detail pager, run against the bundled database.
 * Each test opens a screen with Screens.open and the extras the app would pass, then reads the
 * laid-out rows with rows and text. It then clicks a row or button and checks the intent that
 * Screens.next returns. The cases show how empty or combined filter extras are resolved, from the
 * narrowest filter to the widest.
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
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jalbeno.thirukkural.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    @Before
    public void setUp() {
        // AsyncTasks run inline so a screen's list is loaded by the time open returns. The click
        // count is reset because it is a static shared by all tests. The splash leaves it at 5,
        // and a click that brings it to Constants.adToShowOn takes the loading path instead of
        // starting the screen at once.
        Screens.runTasksInline();
        Constants.noOfClick = 0;
    }

    /**
     * Collects the text of view id from each laid-out row, in list order.
     */
    private static List<String> texts(Activity activity, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(activity)) {
            texts.add(text(row, id));
        }
        return texts;
    }

    @Test
    public void muppaalListsPaalsWithCountsAndItsButtonsOpenThatPaal() {
        ActivityMuppaal muppaal = open(ActivityMuppaal.class);
        assertEquals(List.of("அறத்துப்பால்", "பொருட்பால்", "காமத்துப்பால்"), texts(muppaal, R.id.tv_muppalName));

        View first = rows(muppaal).get(0);
        // Each button's label joins the paal's count with its Tamil noun. For the first paal the
        // bundled data gives 3 chapters, 2 iyals and 6 kurals.
        assertEquals("3 அதிகாரங்கள்", text(first, R.id.bt_athigaram));
        assertEquals("2 இயல்கள்", text(first, R.id.bt_iyalgal));
        assertEquals("6 குறள்கள்", text(first, R.id.bt_kural));

        // Parallel arrays: clicking buttons[i] on the second row must start targets[i], carrying
        // that row's paal as the "muppaal" extra.
        int[] buttons = {R.id.bt_athigaram, R.id.bt_iyalgal, R.id.bt_kural};
        Class<?>[] targets = {ActivityAthigaarangal.class, ActivityIyalgal.class, ActivityKuralgal.class};
        for (int i = 0; i < buttons.length; i++) {
            // next pops one started intent per call, so each pass of the loop sees only the intent
            // its own click produced.
            rows(muppaal).get(1).findViewById(buttons[i]).performClick();
            Intent intent = next(muppaal);
            assertEquals(targets[i].getName(), intent.getComponent().getClassName());
            assertEquals("பொருட்பால்", intent.getStringExtra("muppaal"));
        }
    }

    @Test
    public void iyalListShowsAllOrOnePaalsIyalsAndItsButtonsOpenThatIyal() {
        List<String> all = List.of("பாயிரவியல்", "இல்லறவியல்", "அரசியல்", "களவியல்");
        assertEquals(all, texts(open(ActivityIyalgal.class), R.id.tv_iyalName));
        // An empty "muppaal" extra is treated the same as a missing one, and all four iyals are
        // listed.
        assertEquals(all, texts(open(ActivityIyalgal.class, "muppaal", ""), R.id.tv_iyalName));

        ActivityIyalgal aram = open(ActivityIyalgal.class, "muppaal", "அறத்துப்பால்");
        assertEquals(List.of("பாயிரவியல்", "இல்லறவியல்"), texts(aram, R.id.tv_iyalName));
        View payiram = rows(aram).get(0);
        assertEquals("2 அதிகாரங்கள்", text(payiram, R.id.bt_athigaram));
        assertEquals("4 குறள்கள்", text(payiram, R.id.bt_kural));

        // Both buttons pass the row's iyal name under "iyal", not its paal.
        payiram.findViewById(R.id.bt_athigaram).performClick();
        Intent chapters = next(aram);
        assertEquals(ActivityAthigaarangal.class.getName(), chapters.getComponent().getClassName());
        assertEquals("பாயிரவியல்", chapters.getStringExtra("iyal"));
        payiram.findViewById(R.id.bt_kural).performClick();
        Intent kurals = next(aram);
        assertEquals(ActivityKuralgal.class.getName(), kurals.getComponent().getClassName());
        assertEquals("பாயிரவியல்", kurals.getStringExtra("iyal"));
    }

    @Test
    public void chapterListFiltersByIyalBeforePaalAndATapOpensThatChapter() {
        List<String> all = List.of("கடவுள் வாழ்த்து", "வான்சிறப்பு", "இல்வாழ்க்கை", "கல்வி", "தகையணங்குறுத்தல்");
        assertEquals(all, texts(open(ActivityAthigaarangal.class), R.id.athigaaram));
        // Empty "iyal" and "muppaal" extras both fall back to the full list of five chapters.
        assertEquals(all, texts(open(ActivityAthigaarangal.class, "iyal", "", "muppaal", ""), R.id.athigaaram));
        assertEquals(List.of("கடவுள் வாழ்த்து", "வான்சிறப்பு", "இல்வாழ்க்கை"),
                texts(open(ActivityAthigaarangal.class, "muppaal", "அறத்துப்பால்"), R.id.athigaaram));

        // When an iyal is given, the paal is not used. Pairing பாயிரவியல் with காமத்துப்பால் still
        // yields the iyal's two chapters.
        ActivityAthigaarangal payiram = open(ActivityAthigaarangal.class,
                "iyal", "பாயிரவியல்", "muppaal", "காமத்துப்பால்");
        assertEquals(List.of("கடவுள் வாழ்த்து", "வான்சிறப்பு"), texts(payiram, R.id.athigaaram));
        assertEquals("2 குறள்கள்", text(rows(payiram).get(1), R.id.tv_kuralgalCount));

        // The whole row is the click target. It passes the chapter name as "athigaaram".
        rows(payiram).get(1).performClick();
        Intent kurals = next(payiram);
        assertEquals(ActivityKuralgal.class.getName(), kurals.getComponent().getClassName());
        assertEquals("வான்சிறப்பு", kurals.getStringExtra("athigaaram"));
    }

    @Test
    public void kuralListFiltersByChapterThenIyalThenPaalAndATapOpensTheDetail() {
        // All three filters empty means no filter, so all ten kurals in the bundled data are
        // listed.
        assertEquals(10, rows(open(ActivityKuralgal.class, "athigaaram", "", "iyal", "", "muppaal", "")).size());
        assertEquals(List.of("குறள் : 391", "குறள் : 392"),
                texts(open(ActivityKuralgal.class, "muppaal", "பொருட்பால்"), R.id.tv_kuralNo));
        // The iyal wins over the paal: இல்லறவியல் gives kurals 41 and 42 even though பொருட்பால்
        // alone gives 391 and 392.
        assertEquals(List.of("குறள் : 41", "குறள் : 42"),
                texts(open(ActivityKuralgal.class, "iyal", "இல்லறவியல்", "muppaal", "பொருட்பால்"), R.id.tv_kuralNo));

        // The chapter wins over the iyal: வான்சிறப்பு gives 11 and 12, although its iyal is
        // பாயிரவியல், not the இல்லறவியல் passed here.
        ActivityKuralgal rain = open(ActivityKuralgal.class, "athigaaram", "வான்சிறப்பு", "iyal", "இல்லறவியல்");
        assertEquals(List.of("குறள் : 11", "குறள் : 12"), texts(rain, R.id.tv_kuralNo));
        assertTrue(text(rows(rain).get(0), R.id.kuralgal).startsWith("வான்நின்று உலகம்"));

        rows(rain).get(1).performClick();
        Intent detail = next(rain);
        assertEquals(ActivityKuralDetail.class.getName(), detail.getComponent().getClassName());
        // The extra is the row's index in the shown list, here 1. The default of -1 makes a
        // missing extra fail the check.
        assertEquals(1, detail.getIntExtra("position", -1));
    }

    @Test
    public void detailPagesThroughTheListedKuralsFromTheTappedOne() {
        ActivityKuralgal rain = open(ActivityKuralgal.class, "athigaaram", "வான்சிறப்பு");
        rows(rain).get(1).performClick();
        ActivityController<ActivityKuralDetail> controller =
                Robolectric.buildActivity(ActivityKuralDetail.class, next(rain)).setup();
        // Turning the screen rebuilds the pages from their saved state.
        ActivityKuralDetail detail = controller.recreate().get();
        // Lets the rebuilt pages finish loading before they are read.
        Screens.idle();

        ViewPager pager = detail.findViewById(R.id.pagerDetails);
        // The pager holds only the two kurals of the filtered list and opens on the tapped index
        // 1, not on kural 1 of the whole book.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so this
        // fetches the page at position 1.
        Fragment page = detail.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pagerDetails + ":1");
        View view = page.getView();
        assertEquals("குறள் : 12", text(view, R.id.tv_kuralNumber));
        assertTrue(text(view, R.id.tv_poem).startsWith("துப்பார்க்குத்"));
        assertEquals("பாயிரவியல்", text(view, R.id.tv_iyalValue));
        assertEquals("அறத்துப்பால்", text(view, R.id.tv_paalValue));
        assertEquals("வான்சிறப்பு", text(view, R.id.tv_athigaaramValue));
        // The commentary title is fixed text. The four values that follow come from separate
        // commentary columns of the kural.
        assertEquals("மு. வரதராசன் உரை", text(view, R.id.tv_muvaUraiTitle));
        assertTrue(text(view, R.id.tv_muvaUraiValue).startsWith("மாதிரி உரை 1"));
        assertTrue(text(view, R.id.tv_salomanPappaiyaUraiValue).startsWith("மாதிரி உரை 2"));
        assertTrue(text(view, R.id.tv_kalaignarUraiValue).startsWith("மாதிரி உரை 3"));
        assertTrue(text(view, R.id.tv_parimelazhagarUraiValue).startsWith("மாதிரி உரை 4"));
        assertEquals("Rain is both the maker of food and a food in itself.",
                text(view, R.id.tv_explanationEnglishValue));
    }

    @Test
    public void aScreenCopiesTheBundledDatabaseOnlyWhenItIsMissing() {
        // Robolectric gives each test fresh app storage, so the database file does not exist
        // before the first screen opens.
        File db = RuntimeEnvironment.getApplication().getDatabasePath("dbKural.sqlite");
        assertFalse(db.exists());
        // The first open copies the bundled database, and the special table shows its five rows.
        assertEquals(5, rows(open(ActivitySpecial.class)).size());
        assertTrue(db.exists());

        SQLiteDatabase sql = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        sql.delete("thirukkuralspecial", "_id = ?", new String[]{"0"});
        sql.close();
        // After one row is deleted, the next open shows four rows. This proves the existing file
        // is reused rather than copied over again.
        assertEquals(4, rows(open(ActivitySpecial.class)).size());
    }
}
