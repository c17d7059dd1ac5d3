/*
 * Each test builds MainActivity under Robolectric, idles the main looper, then checks its views,
 * the stored preferences or the next intent it started. The load test writes a family and the
 * quick-load id straight to the database and preferences, then runs the controller through pause
 * to resume so the screen can check them again. The welcome test builds the screen twice in one
 * test: the first build must show the welcome and the second must not. tearDown closes the
 * activities after every test.
 */
package com.valbetor.ourschildren;

import static com.valbetor.ourschildren.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.widget.TextView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The main screen: start, Quick load / Load, About and Exit. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void tearDown() {
        closeActivities();
    }

    /** The start: main screen with the title font; the assistant's welcome on the first start only. */
    @Test
    public void startShowsMainScreenAndWelcomesOnce() {
        MainActivity main = buildActivity(MainActivity.class).setup().get();
        idle();
        TextView title = main.findViewById(R.id.textView1);
        assertEquals(string(R.string.app_name), title.getText().toString());
        // The font is loaded from the same asset file so its family name can be compared with the
        // title's typeface, and the title must also differ from the exit button's typeface.
        Typeface europe = Typeface.createFromAsset(main.getAssets(), "fonts/EuropeBold.ttf");
        assertNotNull(title.getTypeface());
        assertNotEquals(((TextView) main.findViewById(R.id.btn_exit)).getTypeface(), title.getTypeface());
        assertEquals(shadowOf(europe).getFontDescription().getFamilyName(),
                shadowOf(title.getTypeface()).getFontDescription().getFamilyName());
        assertTrue(screenShows(main, string(R.string.label_main_new_family)));
        assertTrue(screenShows(main, string(R.string.assistent_select_first_show)));

        // A second build in the same test counts as a later start, so the welcome must be gone.
        MainActivity second = buildActivity(MainActivity.class).setup().get();
        idle();
        assertFalse(screenShows(second, string(R.string.assistent_select_first_show)));
    }

    /** Quick load follows the remembered family, Load follows the count; a deleted family is forgotten. */
    @Test
    public void quickLoadAndLoadFollowTheFamilies() {
        ActivityController<MainActivity> controller = buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertFalse(main.quickLoadButton.isEnabled());
        assertFalse(main.loadButton.isEnabled());

        ChildrenDatabase db = new ChildrenDatabase();
        db.open(main);
        int first = db.insertRecord(0, "Smith", "first");
        db.close();
        PreferencesStore prefs = new PreferencesStore(main);
        prefs.load();
        prefs.quickLoadId = first;
        prefs.save();
        // The whole stop and restart cycle lets the screen recheck both buttons against the new
        // family and the remembered id.
        controller.pause().stop().restart().start().resume();
        assertTrue(main.quickLoadButton.isEnabled());
        assertTrue(main.loadButton.isEnabled());

        db.open(main);
        db.insertRecord(1, "Jones", "second");
        // With one family left but the remembered one deleted, Quick load turns off while Load
        // stays on.
        db.deleteRecord(first);
        db.close();
        controller.pause().stop().restart().start().resume();
        assertFalse(main.quickLoadButton.isEnabled());
        assertTrue(main.loadButton.isEnabled());
        // The prefs instance still holds the id saved above, so it is reloaded to see the reset to
        // -1.
        prefs.load();
        assertEquals(-1, prefs.quickLoadId);
    }

    /** About opens AboutActivity, which shows its layout. */
    @Test
    public void aboutOpensAboutScreen() {
        MainActivity main = buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_about).performClick();
        Intent intent = nextStarted(main);
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
        AboutActivity about = buildActivity(AboutActivity.class, intent).setup().get();
        assertTrue(screenShows(about, string(R.string.app_name)));
        assertTrue(screenShows(about, string(R.string.label_about_text)));
    }

    /** Exit closes the main screen. */
    @Test
    public void exitClosesMainScreen() {
        MainActivity main = buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_exit).performClick();
        assertTrue(main.isFinishing());
    }
}
