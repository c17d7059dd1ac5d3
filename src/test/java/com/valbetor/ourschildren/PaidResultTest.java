/*
 * Drives the paid result path against a FamilyServerStub that is started fresh for each test, with
 * one account added and signed in. family() writes parent traits straight to the database, pick()
 * confirms the paid request on Sex_Selection, and request() waits for the intent that follows the
 * server's answer. shown() and open() build a result screen and idle until its asynchronous load
 * is visible, either as the eye group or as a given message. Error cases come from stub state: no
 * storks, no traits, another account's code, a changed server version or no server.
 */
package com.valbetor.ourschildren;

import static com.valbetor.ourschildren.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.valbetor.ourschildren.server.FamilyServerStub;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The paid result: the request on Sex_Selection, the result screen, the results list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaidResultTest {

    /**
     * CODE is the account's code on the stub; later steps sign in with a different code to make
     * the server's reading or the result's decryption fail.
     */
    static final String EMAIL = "ann@example.org", CODE = "0123456789abcdef";
    /**
     * TABLES and HEADERS run in parallel, so index g names the same group in both, and
     * ALL_BUT_VOICE holds indexes into them.
     */
    static final String[] TABLES = {"group_eye", "group_mouth", "group_face_and_head", "group_voice", "group_growth",
            "group_nose", "group_ears", "group_hearing", "group_hair", "group_hands", "group_feet", "group_skin",
            "group_blood", "group_metabolism", "group_hereditary_diseases"};
    static final int[] HEADERS = {R.id.eyegroup, R.id.mouthgroup, R.id.face_and_headgroup, R.id.voicegroup,
            R.id.growthgroup, R.id.nosegroup, R.id.earsgroup, R.id.hearinggroup, R.id.hairgroup, R.id.handsgroup,
            R.id.feetgroup, R.id.skingroup, R.id.bloodgroup, R.id.metabolismgroup, R.id.hereditary_diseasesgroup};
    /** Every group but voice (3). */
    static final int[] ALL_BUT_VOICE = {0, 1, 2, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14};

    FamilyServerStub server;

    @Before
    public void setUp() throws Exception {
        // The account must exist on the fresh stub and be signed in before any test body runs.
        server = startServer();
        server.addAccount(EMAIL, CODE);
        signIn(EMAIL, CODE);
    }

    @After
    public void tearDown() {
        closeActivities();
        // Stopping the stub after each test means the next test starts from an empty server again.
        server.stop();
    }

    /** A saved family "Family Smith"; in each given group dad picks option 1, mom option 2 of the first trait. */
    static int family(int... groups) {
        ChildrenDatabase db = new ChildrenDatabase();
        db.open(RuntimeEnvironment.getApplication());
        int id = db.insertRecord(0, "Family Smith", "Smith");
        for (int g : groups) {
            for (int sex = 0; sex < 2; sex++) {
                // The cursor is only read for the name of its column 3, the first trait; dad (sex
                // 0) stores 1 and mom (sex 1) stores 2 there, and the cursor is closed before the
                // row is updated.
                Cursor c = db.queryGroup(TABLES[g], id, sex);
                ContentValues cv = new ContentValues();
                cv.put(c.getColumnName(3), sex + 1);
                c.close();
                db.updateGroupRow(TABLES[g], id, sex, cv);
            }
        }
        db.close();
        return id;
    }

    /** Sex_Selection in paid mode: taps the boy (0) or girl (1) half of the picture, confirms the warning. */
    static Sex_Selection pick(int familyId, int sex) {
        Intent intent = new Intent().putExtra("FamilyId", familyId).putExtra("ParentSex", 0).putExtra("Free", false);
        Sex_Selection activity = buildActivity(Sex_Selection.class, intent).setup().get();
        touch(activity, R.id.ChildSelectMaskImage, sex == 0 ? BOY : GIRL);
        // The premium warning must appear first; its neutral button sends the request.
        idleUntil(() -> dialogShows(string(R.string.dialog_warning_premium)));
        latestAlert().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        return activity;
    }

    /** A paid result got through Sex_Selection; answers the intent that opens it. */
    static Intent request(int familyId, int sex) {
        // Answers whatever the picking screen starts once the server replies, whether a result or
        // another screen.
        return awaitStarted(pick(familyId, sex));
    }

    /** Result_Activity once its groups are shown (the result has eyes). */
    static Result_Activity shown(Intent intent) {
        Result_Activity activity = buildActivity(Result_Activity.class, intent).setup().get();
        // The eye header is used as the sign the load is done, so callers must give family() group
        // 0.
        idleUntil(() -> activity.findViewById(R.id.eyegroup).getVisibility() == View.VISIBLE);
        return activity;
    }

    static <T extends Activity> T open(Class<T> type, Intent intent, int textId, int message) {
        T activity = buildActivity(type, intent).setup().get();
        // Waits until the given text view shows the expected message, which suits screens that end
        // in an error.
        idleUntil(() -> ((TextView) activity.findViewById(textId)).getText().toString().equals(string(message)));
        return activity;
    }

    @Test
    public void requestOpensTheNewResult() {
        server.addStorks(EMAIL, 1);
        // Family with eyes (0) and growth (4), girl (1): the single stork is spent, leaving 0.
        Intent next = request(family(0, 4), 1);
        assertEquals(Result_Activity.class.getName(), next.getComponent().getClassName());
        // FamilyId here carries the server's result number as a string; the first result on a
        // fresh stub is "1".
        assertEquals("1", next.getStringExtra("FamilyId"));
        assertEquals(1, next.getIntExtra("SexChild", -1));
        assertEquals(0, server.getStorks(EMAIL));
    }

    @Test
    public void requestErrorsShowTheirMessages() {
        // 4: no stork; the Premium button opens the premium screen
        Sex_Selection activity = pick(family(0), 0);
        // With no storks the low-premium dialog appears, and its neutral button leads to the
        // Premium screen.
        idleUntil(() -> dialogShows(string(R.string.dialog_low_premium)));
        latestAlert().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        assertEquals(Premium_Activity.class.getName(), awaitStarted(activity).getComponent().getClassName());
        // 2: accepted, but neither parent set a trait; the stork stays
        server.addStorks(EMAIL, 1);
        // family() with no groups leaves every trait unset for both parents.
        pick(family(), 0);
        idleUntil(() -> dialogShows(string(R.string.dialog_dont_finde_date_after_accept)));
        assertEquals(1, server.getStorks(EMAIL));
        // 1: the server can't read the rows (its code for the account differs)
        server.addAccount("bob@example.org", "fedcba9876543210");
        server.addStorks("bob@example.org", 1);
        // Bob signs in with the first account's code, so the code the app sends does not match
        // Bob's.
        signIn("bob@example.org", CODE);
        pick(family(0), 1);
        idleUntil(() -> dialogShows(string(R.string.dialog_server_dont_accept_date)));
        // This error dialog offers no neutral button to go on.
        assertEquals(View.GONE, latestAlert().getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
    }

    @Test
    public void resultScreenShowsTheGroups() {
        server.addStorks(EMAIL, 1);
        // Every group except voice is set, and a boy (0) is requested.
        Result_Activity activity = shown(request(family(ALL_BUT_VOICE), 0));
        // All 15 groups are listed even though voice has no data; only its header is hidden.
        assertEquals(15, activity.resultGroups.size());
        for (int g = 0; g < 15; g++) {
            TextView header = activity.findViewById(HEADERS[g]);
            assertEquals("group " + g, g == 3 ? View.GONE : View.VISIBLE, header.getVisibility());
            if (g == 3) continue;
            // Tapping a header inserts the group's view right after it; tapping again removes it,
            // restoring the count checked at the end of the loop.
            int count = activity.container.getChildCount();
            header.performClick();
            assertEquals(count + 1, activity.container.getChildCount());
            View group = activity.container.getChildAt(activity.container.indexOfChild(header) + 1);
            // Each open group must show its first trait's title and option 1, dad's choice.
            assertTrue("group " + g, showsText(group, string(ChildTraitCatalog.groupTraitTitles[g][0]))
                    && showsText(group, string(ChildTraitCatalog.traitGroupOptions[g][0][1][0])));
            if (g == 0) {
                // dad (man's options) 1, mom (woman's) 2; the boy gets each with 50%
                assertEquals(string(ChildTraitCatalog.traitGroupOptions[0][0][1][0]),
                        ((TextView) group.findViewById(R.id.result_eye_dad)).getText().toString());
                // Mom's label is taken from the woman's option table, traitGroupOptionsAlt, at
                // option 2.
                assertEquals(string(ChildTraitCatalog.traitGroupOptionsAlt[0][0][2][0]),
                        ((TextView) group.findViewById(R.id.result_eye_mom)).getText().toString());
                aDashboardLayout child = group.findViewById(R.id.result_eye_color);
                ResultButton first = (ResultButton) child.getChildAt(0), second = (ResultButton) child.getChildAt(1);
                // Two parents with different options give two buttons at 50% each, and the third
                // button is hidden.
                assertEquals(string(ChildTraitCatalog.traitGroupOptions[0][0][1][0]) + " 50%", first.getText() + " " + first.getPercent());
                assertEquals(string(ChildTraitCatalog.traitGroupOptions[0][0][2][0]) + " 50%", second.getText() + " " + second.getPercent());
                assertEquals(View.GONE, child.getChildAt(2).getVisibility());
                // eye size: set by neither parent
                assertEquals(View.GONE, group.findViewById(R.id.result_eye_size_eye_group).getVisibility());
                assertEquals(View.GONE, group.findViewById(R.id.result_eye_size_eye).getVisibility());
            }
            header.performClick();
            assertEquals(count, activity.container.getChildCount());
        }
        // an unknown result; a result that the account's code can't decrypt
        open(Result_Activity.class, new Intent().putExtra("FamilyId", "99"), R.id.lp_textView1,
                R.string.dialog_server_dont_find_result);
        // Result "1" exists, but a different code on the same account makes it undecryptable.
        signIn(EMAIL, "fedcba9876543210");
        open(Result_Activity.class, new Intent().putExtra("FamilyId", "1"), R.id.lp_textView1,
                R.string.dialog_server_dont_decrypt_result);
    }

    static ResultList_Activity list() {
        ResultList_Activity activity = buildActivity(ResultList_Activity.class).setup().get();
        // After the adapter is set, one more idle runs any posted main-looper work before rows are
        // read.
        idleUntil(() -> activity.listView.getAdapter() != null);
        idle();
        return activity;
    }

    static void delete(ResultList_Activity activity, int row) {
        ListView list = activity.listView;
        // A long press on a row opens the delete dialog, and its first item is chosen.
        list.getChildAt(row).performLongClick();
        idle();
        assertTrue(dialogShows(string(R.string.main_delete)));
        shadowOf(latestAlert()).clickOnItem(0);
    }

    @Test
    public void resultsListOpensAndDeletes() {
        // Before any request the list screen shows the not-found message.
        open(ResultList_Activity.class, null, R.id.lp_textView1, R.string.dialog_server_dont_find_result);
        server.addStorks(EMAIL, 2);
        int id = family(0);
        // Two requests for the same family, boy then girl, become results "1" and "2" and use both
        // storks.
        request(id, 0);
        request(id, 1);
        ResultList_Activity activity = list();
        ListView listView = activity.listView;
        assertEquals(2, listView.getCount());
        assertTrue(showsText(listView.getChildAt(1), "Family Smith"));
        // Row 1 holds the girl's result "2", so tapping it opens result "2" with SexChild 1.
        shadowOf(listView).performItemClick(1);
        Intent open = nextStarted(activity);
        assertEquals(Result_Activity.class.getName(), open.getComponent().getClassName());
        assertEquals("2", open.getStringExtra("FamilyId"));
        assertEquals(1, open.getIntExtra("SexChild", -1));
        delete(activity, 1);
        idleUntil(() -> listView.getCount() == 1);
        // After deleting row 1, only result "1" is left.
        assertEquals("1", activity.resultAdapter.getItemAt(0).resultId);
        // A second list screen built now still holds result "1" after the first screen deletes it.
        ResultList_Activity other = list();
        assertEquals(1, other.listView.getCount());
        // outdated server, then no server: the row stays
        server.setServerVersion("2");
        delete(activity, 0);
        // The stub reporting version "2" makes the app show the outdated-server dialog instead of
        // deleting.
        idleUntil(() -> dialogShows(string(R.string.dialog_server_not_actual_premium)));
        server.setServerVersion("1");
        pointAtNoServer();
        delete(activity, 0);
        idleUntil(() -> showsText(activity.findViewById(R.id.lp_textView1), string(R.string.dialog_server_offline)));
        // Pointing the base URL property back at the stub brings the server back for the next
        // delete.
        System.setProperty("ourschildren.baseUrl", server.getBaseUrl());
        delete(activity, 0);
        idleUntil(() -> listView.getCount() == 0);
        // the other screen still lists it: the server can't delete it twice
        delete(other, 0);
        idleUntil(() -> showsText(other.findViewById(R.id.lp_textView1), string(R.string.dialog_server_dont_delete_result)));
        assertEquals(1, other.listView.getCount());
    }
}
