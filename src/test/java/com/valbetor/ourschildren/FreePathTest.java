/*
 * Robolectric tests that walk the free path screen by screen: MainActivity's free-family dialog,
 * Family_Selection's family picture, the free Mom and Dad editors, InfoActivity and
 * ResultFree_Activity. Each screen is built from the intent the previous one fired, taken with
 * nextStarted, awaitStarted or tapFamily, so every screen runs on the extras actually sent to it.
 * Free choices land in a single free-results row, which freeRow reads back as comma-joined option
 * indexes per parent. Helpers open option dialogs, fake a long press on the main looper's clock,
 * and read labels from buttons and text views.
 */
package com.valbetor.ourschildren;

import static com.valbetor.ourschildren.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/** The free path as a user runs it: new free family, family picture, free editors, trait info, free result. */
@RunWith(RobolectricTestRunner.class)
public class FreePathTest {

    @After
    public void tearDown() {
        closeActivities();
    }

    /** The 13 trait buttons of the free editors, in the order of results_free's lists. */
    static final int[] TRAITS = {R.id.btn_eye_color, R.id.btn_mouth_lips, R.id.btn_face_and_head_skull_shape,
            R.id.btn_face_and_head_freckles, R.id.btn_voice, R.id.btn_nose_size, R.id.btn_ears_lop_eared,
            R.id.btn_hearing_quality_of_hearing, R.id.btn_color_hair, R.id.btn_auburn_hair,
            R.id.btn_hands_active_arm, R.id.btn_feet_varicosity, R.id.btn_blood_blood_group};

    /** Types the name, picks the role and presses OK in MainActivity's "new family (free)" dialog. */
    static void fillFreeDialog(MainActivity main, String name, boolean mom) {
        // The dialog must already be showing; clicking the free-family button opens it.
        AlertDialog dialog = main.primaryDialog;
        // The role is chosen first, then the name is typed; the neutral button acts as OK.
        dialog.findViewById(mom ? R.id.new_family_radio_mom : R.id.new_family_radio_dad).performClick();
        ((EditText) dialog.findViewById(R.id.new_family_name_edit)).setText(name);
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // Runs the work the click posted, so the checks that follow see its result.
        idle();
    }

    /** From the start: a new free family, then its Family_Selection as MainActivity opens it. */
    static Family_Selection newFreeFamily(String name, boolean mom) {
        MainActivity main = buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_new_family_free).performClick();
        fillFreeDialog(main, name, mom);
        return buildActivity(Family_Selection.class, nextStarted(main)).setup().get();
    }

    /** A finger held on the view past the long-press time, then lifted. */
    static void longPress(View view) {
        // Both events share one down time; the up event is stamped after the idle has advanced the
        // clock.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Advances the main looper's clock by the tap timeout plus the long-press timeout plus 100
        // ms, so the long-press check posted on ACTION_DOWN fires before the finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(
                ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100));
        view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
    }

    /** Opens the trait's option list and picks an item. */
    static void pick(Activity editor, int buttonId, int item) {
        editor.findViewById(buttonId).performClick();
        shadowOf(latestAlert()).clickOnItem(item);
    }

    /** The activity class an intent starts. */
    static Class<? extends Activity> started(Intent intent) {
        try {
            // Loads the class named in the intent's component; a missing class becomes an
            // AssertionError, so the test fails at this point.
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static String shown(View button) {
        // A trait button shows its chosen label in its descr child.
        return ((TextView) button.findViewById(R.id.descr)).getText().toString();
    }

    static String freeRow(String column) {
        // Each read opens its own connection and closes it again.
        ChildrenDatabase db = new ChildrenDatabase();
        db.open(RuntimeEnvironment.getApplication());
        // Reads one column of the free-results row as a string.
        String value = db.getFreeResults().getAsString(column);
        db.close();
        return value;
    }

    @Test
    public void newFreeFamilyNeedsANameThenStoresItAndOpensTheFamilyPicture() {
        MainActivity main = buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_new_family_free).performClick();
        assertTrue(main.primaryDialog.isShowing());

        // An empty name brings the assistant's warning, leaves the dialog open and starts nothing.
        fillFreeDialog(main, "", true);
        assertTrue(screenShows(main, string(R.string.assistent_select_empty_family_name_Mad)));
        assertTrue(main.primaryDialog.isShowing());
        assertNull(nextStarted(main));

        fillFreeDialog(main, "Smith", true);
        assertFalse(main.primaryDialog.isShowing());
        // The stored title is the replace-family title string, a space, then the name.
        assertEquals(string(R.string.dialog_replace_family_title) + " Smith", freeRow("title"));
        Intent started = nextStarted(main);
        assertEquals(Family_Selection.class.getName(), started.getComponent().getClassName());
        // The Free extra must be true, or the family picture would not open the free editors.
        assertTrue(started.getBooleanExtra("Free", false));
        Family_Selection family = buildActivity(Family_Selection.class, started).setup().get();
        assertEquals(freeRow("title"), text(family, R.id.textView1));
    }

    @Test
    public void familyPictureOpensMomDadAndChildOnceAParentHasTraitsAndHelpShowsTheAssistant() {
        PreferencesStore prefs = new PreferencesStore(RuntimeEnvironment.getApplication());
        prefs.load();
        // No help timer runs, so the help below comes from the menu only.
        prefs.showAssistant = false; // no help timer: the help below comes from the menu only
        prefs.save();
        Family_Selection family = newFreeFamily("Smith", true);

        shadowOf(family).clickMenuItem(R.id.action_show_help);
        idle();
        assertTrue(screenShows(family, string(R.string.assistent_select_momdad)));
        ImageView frames = family.findViewById(R.id.FamilySelectImage);
        // The pixel at (10, 10) of the frame picture is compared as a plain value, before and
        // after 350 ms of looper time, to show the picture changes on its own.
        assertEquals(0xFF90CAF9, ((BitmapDrawable) frames.getDrawable()).getBitmap().getPixel(10, 10));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
        assertEquals(0xFFFFD54F, ((BitmapDrawable) frames.getDrawable()).getBitmap().getPixel(10, 10));

        Intent mom = tapFamily(family, MOM);
        assertEquals(Mom_edit_Free.class.getName(), mom.getComponent().getClassName());
        // Mom's editor receives ParentSex 1 and Free true.
        assertEquals(1, mom.getIntExtra("ParentSex", -1));
        assertTrue(mom.getBooleanExtra("Free", false));
        Intent dad = tapFamily(family, DAD);
        assertEquals(Dad_edit_Free.class.getName(), dad.getComponent().getClassName());

        // Before either parent has a choice, touching the child shows the parentempty remark and
        // starts nothing.
        touch(family, R.id.FamilyMaskImage, CHILD);
        idle();
        assertTrue(screenShows(family, string(R.string.assistent_select_parentempty)));
        assertNull(nextStarted(family));

        ActivityController<Dad_edit_Free> editor = buildActivity(Dad_edit_Free.class, dad).setup();
        pick(editor.get(), R.id.btn_voice, 1);
        // The editor is only paused and stopped, not destroyed, yet tapping the child now opens
        // Sex_Selection.
        editor.pause().stop();
        assertEquals(Sex_Selection.class.getName(), tapFamily(family, CHILD).getComponent().getClassName());
    }

    @Test
    public void freeEditorsOfferEachTraitsOptionsAndKeepTheChoicesOnLeaving() {
        Family_Selection family = newFreeFamily("Smith", true);
        for (int[] region : new int[][] {MOM, DAD}) {
            Intent intent = tapFamily(family, region);
            ActivityController<? extends Activity> editor = buildActivity(started(intent), intent).setup();
            idle();
            // Both free editors open with the add_info_mom remark.
            assertTrue(screenShows(editor.get(), string(R.string.assistent_select_add_info_mom)));
            StringBuilder kept = new StringBuilder();
            for (int id : TRAITS) {
                aDialogButton button = editor.get().findViewById(id);
                int last = button.items.length - 1;
                button.performClick();
                ListView options = latestAlert().getListView();
                // The dialog lists every option in items.
                assertEquals(button.items.length, options.getAdapter().getCount());
                shadowOf(latestAlert()).clickOnItem(last);
                // items[last][0] is the label's string resource, and the button shows that label.
                assertEquals(string(button.items[last][0]), shown(button));
                // kept lists the chosen indexes, comma-joined. For example, if the first two
                // buttons had 3 and 4 items, kept begins "2,3".
                kept.append(kept.length() == 0 ? "" : ",").append(last);
            }
            editor.pause().stop().destroy();
            // region == MOM compares array references, which works because region is drawn from
            // those very arrays.
            assertEquals(kept.toString(), freeRow(region == MOM ? "results_mom" : "results_dad"));

            // A new instance built from the same intent must restore every last-option label.
            Activity again = buildActivity(editor.get().getClass(), intent).setup().get();
            for (int id : TRAITS) {
                aDialogButton button = again.findViewById(id);
                assertEquals(string(button.items[button.items.length - 1][0]), shown(button));
            }
        }
    }

    @Test
    public void longPressOnATraitOpensItsInfoInBothOrientations() {
        Family_Selection family = newFreeFamily("Smith", false);
        Activity editor = buildActivity(Mom_edit_Free.class, tapFamily(family, MOM)).setup().get();
        aDialogButton lips = editor.findViewById(R.id.btn_mouth_lips);
        longPress(lips);
        Intent info = nextStarted(editor);
        // A long press must start the info screen without also opening the option list.
        assertFalse("no option list under the info", latestAlert().isShowing());
        assertEquals(InfoActivity.class.getName(), info.getComponent().getClassName());

        ActivityController<InfoActivity> controller = null;
        for (String orientation : new String[] {"port", "land"}) {
            // The qualifier is set before the screen is built or recreated, so the new
            // configuration applies to it.
            RuntimeEnvironment.setQualifiers("+" + orientation);
            // The screen opens upright; turning it recreates it from its intent and saved state.
            controller = controller == null ? buildActivity(InfoActivity.class, info).setup() : controller.configurationChange();
            InfoActivity screen = controller.get();
            assertEquals(orientation.equals("land") ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT,
                    screen.getResources().getConfiguration().orientation);
            ListView list = screen.findViewById(R.id.listView1);
            // Three rows: the detail row, then the trait's two options.
            assertEquals(3, list.getAdapter().getCount());
            assertEquals(string(R.string.mouth_lips_detail), ((ListItem) list.getAdapter().getItem(0)).label.toString());
            assertEquals(string(R.string.mouth_lips_full), ((ListItem) list.getAdapter().getItem(1)).label.toString());
            assertEquals(string(R.string.mouth_lips_thin), ((ListItem) list.getAdapter().getItem(2)).label.toString());
            assertEquals(R.drawable.mouth_lips_thin, ((ListItem) list.getAdapter().getItem(2)).iconId);
            ShadowWebView web = shadowOf((android.webkit.WebView) screen.findViewById(R.id.webView1));
            assertTrue(web.getLastLoadDataWithBaseURL().data.contains(string(R.string.mouth_lips_info)));
            // Clicking row 2 loads that option's own info into the WebView.
            shadowOf(list).performItemClick(2);
            assertTrue(web.getLastLoadDataWithBaseURL().data.contains(string(R.string.mouth_lips_thin_info)));
        }
    }

    @Test
    public void freeResultShowsTheChildsThirteenTraitsFromBothParentsChoices() {
        Family_Selection family = newFreeFamily("Smith", false);
        for (int[] region : new int[][] {MOM, DAD}) {
            Intent intent = tapFamily(family, region);
            ActivityController<? extends Activity> editor = buildActivity(started(intent), intent).setup();
            for (int id : TRAITS) {
                // For every trait, Mom picks item 1 and Dad picks item 2.
                pick(editor.get(), id, region == MOM ? 1 : 2);
            }
            // Pausing and stopping are enough for the choices to count, as in the family picture
            // test.
            editor.pause().stop();
        }
        Sex_Selection sex = buildActivity(Sex_Selection.class, tapFamily(family, CHILD)).setup().get();
        touch(sex, R.id.ChildSelectMaskImage, GIRL);
        Intent started = awaitStarted(sex);
        assertEquals(ResultFree_Activity.class.getName(), started.getComponent().getClassName());
        // Touching the girl region sends SexChild 1.
        assertEquals(1, started.getIntExtra("SexChild", -1));
        ResultFree_Activity result = buildActivity(ResultFree_Activity.class, started).setup().get();

        int[] sections = {R.id.result_eye_color, R.id.result_mouth_lips, R.id.result_face_and_head_skull_shape,
                R.id.result_face_and_head_freckles, R.id.result_voice, R.id.result_nose_size, R.id.result_ears_lop_eared,
                R.id.result_hearing_quality_of_hearing, R.id.result_hair_color, R.id.result_hair_auburn,
                R.id.result_hands_active_arm, R.id.result_feet_varicosity, R.id.result_blood_bloodgroup};
        for (int id : sections) {
            aDashboardLayout section = result.findViewById(id);
            assertEquals(View.VISIBLE, section.getVisibility());
            // Each section's first outcome must have a non-empty percent.
            assertFalse(((ResultButton) section.getChildAt(0)).getPercent().isEmpty());
        }
        // Dad picked each trait's second option, Mom the first: e.g. thin and full lips, tenor and
        // soprano; for a girl the voice outcomes are Mom's labels.
        assertEquals(string(R.string.mouth_lips_thin), text(result, R.id.result_mouth_lips_dad));
        assertEquals(string(R.string.mouth_lips_full), text(result, R.id.result_mouth_lips_mom));
        assertOutcome(result, R.id.result_mouth_lips, 0, R.string.mouth_lips_full, "75%");
        assertOutcome(result, R.id.result_mouth_lips, 1, R.string.mouth_lips_thin, "25%");
        assertEquals(string(R.string.man_voice_tenor), text(result, R.id.result_voice_dad));
        assertOutcome(result, R.id.result_voice, 0, R.string.woman_voice_soprano, "75%");
        // For the blood group, the percent field holds this text rather than a percentage.
        assertOutcome(result, R.id.result_blood_bloodgroup, 0, R.string.blood_group, "II(A),I(0)");
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void assertOutcome(Activity activity, int sectionId, int index, int titleId, String percent) {
        // The outcome at index is that child of the section's dashboard.
        ResultButton button = (ResultButton) ((aDashboardLayout) activity.findViewById(sectionId)).getChildAt(index);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(string(titleId), button.getText());
        assertEquals(percent, button.getPercent());
    }
}
