/*
 * Robolectric tests for the two saved-family trait editors, each opened by an intent that carries
 * a family id made with SavedFamilyTest's helpers. The static helpers walk the view tree.
 * openGroups switches to the extended tab and expands all 15 group titles, buttons collects
 * aDialogButton views depth-first, and pick opens a button's dialog and clicks an item. The save
 * checks depend on leaving an editor through pause, stop and destroy, after which row reads the
 * stored group tables back directly. Every assertion message carries the editor class, so a
 * failure names the parent it came from.
 */
package com.valbetor.ourschildren;

import static com.valbetor.ourschildren.SavedFamilyTest.GROUPS;
import static com.valbetor.ourschildren.SavedFamilyTest.db;
import static com.valbetor.ourschildren.SavedFamilyTest.fillNewFamily;
import static com.valbetor.ourschildren.SavedFamilyTest.newFamily;
import static com.valbetor.ourschildren.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TabHost;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

/** The saved family's editors Mom_edit and Dad_edit (Dad edits sex-0 rows, Mom sex 1). */
@RunWith(RobolectricTestRunner.class)
public class EditorsTest {
    /**
     * The index equals the sex column: EDITORS[0] writes sex-0 rows and EDITORS[1] sex-1 rows. The
     * save test relies on this when it reads row(group, family, sex) with the same loop index.
     */
    static final Class<?>[] EDITORS = {Dad_edit.class, Mom_edit.class};
    /**
     * The expected button count of each of the 15 group dashboards, in GROUPS order; the entries
     * add up to 63 (7 + 9 + 8 + … + 2).
     */
    static final int[] TRAITS = {7, 9, 8, 1, 1, 6, 3, 2, 6, 5, 3, 4, 2, 4, 2};

    @After
    public void tearDown() {
        // Closes any activities a test left open, so the next test starts without them.
        closeActivities();
    }

    /**
     * Looks up a view id by its entry name in the app package. Resources.getIdentifier gives 0 for
     * an unknown name, so a misspelt name makes findViewById return null.
     */
    static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id",
                RuntimeEnvironment.getApplication().getPackageName());
    }

    /**
     * The reverse of id: it gives the entry name of a view's id. The tests use it to pair a
     * simple-tab button with its twin and to label failures.
     */
    static String name(View v) {
        return v.getResources().getResourceEntryName(v.getId());
    }

    /** Opens an editor as Family_Selection does. */
    @SuppressWarnings("unchecked")
    static ActivityController<Activity> open(Class<?> editor, int family) {
        // Every editor gets ParentSex 1 and Free false whatever its class; only the class and the
        // family id vary from call to call.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), editor)
                .putExtra("FamilyId", family).putExtra("ParentSex", 1).putExtra("Free", false);
        // setup() takes the activity through create, start and resume, so layouts and stored
        // choices are in place before a test reads any view.
        return buildActivity((Class<Activity>) editor, intent).setup();
    }

    static int family() {
        // The id comes back in the FamilyId extra of the intent that newFamily builds; -1 would
        // mean the extra was missing.
        return newFamily("Smith", "Home", true).getIntExtra("FamilyId", -1);
    }

    static void leave(ActivityController<?> c) {
        // Ends the lifecycle fully. Saved values are read only after this, so a save made in any
        // of these callbacks is seen.
        c.pause().stop().destroy();
    }

    /**
     * Walks depth-first in child order, so the list follows the on-screen order, and assertSaved
     * needs that order to match the table's column order. A matching button is added without
     * looking inside it.
     */
    static List<aDialogButton> buttons(View v, List<aDialogButton> out) {
        if (v instanceof aDialogButton) {
            out.add((aDialogButton) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                buttons(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    static List<aDialogButton> buttons(View v) {
        return buttons(v, new ArrayList<>());
    }

    static View title(Activity a, int group) {
        // Each group title's id name is the group name with "group" added to the end.
        return a.findViewById(id(GROUPS[group] + "group"));
    }

    /** Shows the extended tab and opens every group on its title; returns the 15 dashboards. */
    static View[] openGroups(Activity a) {
        ((TabHost) a.findViewById(android.R.id.tabhost)).setCurrentTabByTag("tag2");
        // A dashboard is inserted into this list right after its title. For example, once group 0
        // is open, title 1 sits at index 2 and its dashboard lands at 3.
        ViewGroup list = (ViewGroup) a.findViewById(R.id.scrollLayout1);
        View[] dashboards = new View[15];
        for (int g = 0; g < 15; g++) {
            title(a, g).performClick();
            // The title is found again after the click because the click has just shifted the
            // list's children.
            dashboards[g] = list.getChildAt(list.indexOfChild(title(a, g)) + 1);
        }
        return dashboards;
    }

    static void pick(aDialogButton b, int item) {
        // Clicking opens the option dialog. The item is a position in the list as the dialog shows
        // it, and that list may be filtered.
        b.performClick();
        shadowOf(latestAlert()).clickOnItem(item);
    }

    static aDialogButton button(Activity a, String name) {
        return (aDialogButton) a.findViewById(id(name));
    }

    static int res(View v) {
        // Reads the resource the background was inflated from. 0 covers both no background and a
        // drawable not made from a resource, which is how the tests check that a hint is gone.
        Drawable d = v.getBackground();
        return d == null ? 0 : shadowOf(d).getCreatedFromResId();
    }

    static int[] row(String group, int family, int sex) {
        ChildrenDatabase db = db();
        Cursor c = db.queryGroup("group_" + group, family, sex);
        // Takes the first row for that family and sex. Values start at column 3, so the three
        // leading columns are skipped: a 10-column row yields 7 values.
        c.moveToFirst();
        int[] values = new int[c.getColumnCount() - 3];
        for (int i = 0; i < values.length; i++) {
            values[i] = c.getInt(i + 3);
        }
        c.close();
        // The cursor and the connection from db() are both closed before returning.
        db.close();
        return values;
    }

    @Test
    public void editorsHaveASimpleTabOf13AndFifteenGroupsOf63TraitsOpeningOnTheirTitles() {
        int family = family();
        for (Class<?> editor : EDITORS) {
            Activity a = open(editor, family).get();
            TabHost tabs = (TabHost) a.findViewById(android.R.id.tabhost);
            // Editors open on the simple tab, which holds 13 buttons.
            assertEquals("tag1", tabs.getCurrentTabTag());
            assertEquals(13, buttons(a.findViewById(R.id.tab1)).size());
            ViewGroup list = (ViewGroup) a.findViewById(R.id.scrollLayout1);
            // Before any click, the list holds only the 15 titles; openGroups adds one dashboard
            // per title, giving 30.
            assertEquals(15, list.getChildCount());
            View[] dashboards = openGroups(a);
            assertEquals(30, list.getChildCount());
            for (int g = 0; g < 15; g++) {
                assertEquals(editor + " " + GROUPS[g], TRAITS[g], buttons(dashboards[g]).size());
                // Clicking an open title again removes its dashboard, so after all 15 clicks the
                // list is back to its titles.
                title(a, g).performClick();
                assertEquals(-1, list.indexOfChild(dashboards[g]));
            }
            assertEquals(15, list.getChildCount());
        }
    }

    @Test
    public void bothTabsKeepTheirTwinButtonsInStepBothWays() {
        int family = family();
        for (Class<?> editor : EDITORS) {
            Activity a = open(editor, family).get();
            TabHost tabs = (TabHost) a.findViewById(android.R.id.tabhost);
            List<aDialogButton> simple = buttons(a.findViewById(R.id.tab1));
            for (aDialogButton s : simple) {
                // Item 1 is set on every simple button before the extended dashboards exist, so
                // the twins must pick the value up when they open.
                pick(s, 1);
            }
            openGroups(a);
            for (aDialogButton s : simple) {
                // A twin has the same id name without "_simple", e.g. btn_blood_blood_group_simple
                // and btn_blood_blood_group.
                aDialogButton twin = button(a, name(s).replace("_simple", ""));
                assertEquals(editor + " " + name(s), 1, twin.getSelectedItemId());
                pick(twin, 2);
            }
            // Back on the simple tab, each button must now show the item 2 that was picked on its
            // twin.
            tabs.setCurrentTabByTag("tag1");
            for (aDialogButton s : simple) {
                assertEquals(editor + " " + name(s), 2, s.getSelectedItemId());
            }
        }
    }

    /** Each group row holds the chosen values in the order of its dashboard's buttons. */
    static void assertSaved(Class<?> editor, View[] dashboards, Map<Integer, Integer> chosen, int family, int sex) {
        for (int g = 0; g < 15; g++) {
            List<aDialogButton> group = buttons(dashboards[g]);
            int[] stored = row(GROUPS[g], family, sex);
            // The column count must equal the button count, so a missing or extra column fails
            // before any value is compared.
            assertEquals(group.size(), stored.length);
            for (int k = 0; k < stored.length; k++) {
                // chosen is keyed by view id, and stored[k] is compared with the k-th button in
                // depth-first order.
                assertEquals(editor + " " + name(group.get(k)), (int) chosen.get(group.get(k).getId()), stored[k]);
            }
        }
    }

    @Test
    public void everyChoiceIsSavedToTheGroupTablesOnLeavingAndFoundAgain() {
        int family = family();
        for (int sex = 0; sex < 2; sex++) {
            // sex serves both as the index into EDITORS and as the sex column of the rows read
            // back.
            Class<?> editor = EDITORS[sex];
            ActivityController<Activity> c = open(editor, family);
            View[] dashboards = openGroups(c.get());
            Map<Integer, Integer> chosen = new HashMap<>();
            for (int g = 0; g < 15; g++) {
                List<aDialogButton> group = buttons(dashboards[g]);
                for (int k = 0; k < group.size(); k++) {
                    aDialogButton b = group.get(k);
                    // The value stays in 1..items.length-1, so it is never 0, and it varies with
                    // group and position. For example, group 2, button 3 with 5 items gives 1 + 5
                    // % 4 = 2.
                    chosen.put(b.getId(), 1 + (g + k) % (b.items.length - 1));
                    pick(b, chosen.get(b.getId()));
                }
            }
            leave(c);
            assertSaved(editor, dashboards, chosen, family, sex);

            // A fresh editor on the same family must load every choice back, on both tabs.
            c = open(editor, family);
            Activity a = c.get();
            List<aDialogButton> simple = buttons(a.findViewById(R.id.tab1));
            for (aDialogButton s : simple) {
                // Simple buttons have no entry of their own in chosen, so each is checked against
                // its twin's id.
                assertEquals(editor + " " + name(s), (int) chosen.get(id(name(s).replace("_simple", ""))), s.getSelectedItemId());
            }
            for (View d : openGroups(a)) {
                for (aDialogButton b : buttons(d)) {
                    assertEquals(editor + " " + name(b), (int) chosen.get(b.getId()), b.getSelectedItemId());
                }
            }
            // Leaving on the simple tab stores the simple buttons' choices.
            ((TabHost) a.findViewById(android.R.id.tabhost)).setCurrentTabByTag("tag1");
            for (aDialogButton s : simple) {
                int twin = id(name(s).replace("_simple", ""));
                // Moves each twin's value one step within 1..n-1, wrapping at the end. With n = 5
                // items, 2 becomes 3 and 4 becomes 1.
                chosen.put(twin, chosen.get(twin) % (s.items.length - 1) + 1);
                pick(s, chosen.get(twin));
            }
            leave(c);
            // The first editor's dashboard views serve here only for their ids and button order,
            // which the reopened layout shares.
            assertSaved(editor, dashboards, chosen, family, sex);
        }
    }

    @Test
    public void aChangeByOneParentIsHintedOnTheOthersScreenUntilSeen() {
        for (int writer = 0; writer < 2; writer++) {
            // A new family for each writer, so hints from the first round can't carry into the
            // second.
            int family = family();
            ActivityController<Activity> c = open(EDITORS[writer], family);
            View[] dashboards = openGroups(c.get());
            for (int g = 1; g < 15; g++) {
                List<aDialogButton> group = buttons(dashboards[g]);
                // Changes the last button of every group except group 0.
                pick(group.get(group.size() - 1), 1);
            }
            leave(c);

            Class<?> other = EDITORS[1 - writer];
            c = open(other, family);
            Activity a = c.get();
            // Group 0 was left alone, so its title has no background, while every changed group's
            // title carries the glossy hint.
            assertEquals(0, res(title(a, 0)));
            for (int g = 1; g < 15; g++) {
                assertEquals(other + " " + GROUPS[g], R.drawable.btn_white_glossy, res(title(a, g)));
            }
            dashboards = openGroups(a);
            // Once the groups are open, group 9's title shows the matte drawable instead.
            assertEquals(R.drawable.btn_white_matte, res(title(a, 9)));
            for (int g = 0; g < 15; g++) {
                List<aDialogButton> group = buttons(dashboards[g]);
                aDialogButton last = group.get(group.size() - 1);
                // Only the changed last button of each changed group carries the hint. The first
                // button has none whenever it is not also the last.
                assertEquals(other + " " + name(last), g == 0 ? 0 : R.drawable.bkg_rectangle1_i, res(last));
                if (group.size() > 1) {
                    assertEquals(other + " " + name(group.get(0)), 0, res(group.get(0)));
                }
            }
            // Group 9 has 5 buttons (TRAITS[9]), so index 4 is its last button, the one the writer
            // changed.
            aDialogButton seen = buttons(dashboards[9]).get(4);
            seen.performClick();
            // Opening the dialog and dismissing it without a choice is enough to clear the hint.
            latestAlert().dismiss();
            assertEquals(0, res(seen));
            leave(c);

            // After leaving and reopening, the hint stays cleared on both group 9's title and that
            // button.
            a = open(other, family).get();
            assertEquals(0, res(title(a, 9)));
            assertEquals(0, res(buttons(openGroups(a)[9]).get(4)));
        }
    }

    @Test
    public void diseaseOptionsAreFilteredByTheOtherParentsChoice() {
        String[] diseases = {"btn_diseases_of_eye", "btn_hair_deviations",
                "btn_hereditary_diseases_recessive", "btn_hereditary_diseases_dominant"};
        for (int writer = 0; writer < 2; writer++) {
            int family = family();
            ActivityController<Activity> c = open(EDITORS[writer], family);
            Activity a = c.get();
            openGroups(a);
            int[] chosen = new int[diseases.length];
            for (int i = 0; i < diseases.length; i++) {
                aDialogButton b = button(a, diseases[i]);
                // Takes the last option of each disease button.
                chosen[i] = b.items.length - 1;
                pick(b, chosen[i]);
            }
            leave(c);

            a = open(EDITORS[1 - writer], family).get();
            openGroups(a);
            for (int i = 0; i < diseases.length; i++) {
                aDialogButton b = button(a, diseases[i]);
                b.performClick();
                // The other parent's dialog lists only 3 options, and item 2 of that filtered list
                // selects the writer's last-option id. The dialog's positions therefore don't
                // index items directly.
                assertEquals(EDITORS[1 - writer] + " " + diseases[i], 3, shadowOf(latestAlert()).getAdapter().getCount());
                shadowOf(latestAlert()).clickOnItem(2);
                assertEquals(chosen[i], b.getSelectedItemId());
            }
        }
    }

    @Test
    public void helpMenuAndTheAssistantsTimedRemark() {
        PreferencesStore prefs = new PreferencesStore(RuntimeEnvironment.getApplication());
        prefs.load();
        // The assistant is turned off in preferences before any editor opens, so nothing shows by
        // itself and the help can come only from the menu.
        prefs.showAssistant = false;
        prefs.save();
        int family = family();
        String help = string(R.string.assistent_select_add_info_mom);
        String[] remarks = RuntimeEnvironment.getApplication().getResources()
                .getStringArray(R.array.assistent_child_perl_girl);
        for (Class<?> editor : EDITORS) {
            Activity a = open(editor, family).get();
            idle();
            assertFalse(screenShows(a, help));
            RoboMenu menu = new RoboMenu(a);
            a.onCreateOptionsMenu(menu);
            // onOptionsItemSelected returns true when the editor handles the help item.
            assertTrue(a.onOptionsItemSelected(menu.findItem(R.id.action_show_help)));
            idle();
            assertTrue(screenShows(a, help));

            // The timer task runs once, directly, with a main-looper handler instead of a real
            // timer. idle() then runs whatever it posted.
            Handler handler = new Handler(Looper.getMainLooper());
            // Mom_edit and Dad_edit use different task classes for the same remark.
            if (a instanceof Mom_edit) {
                new MomEditRefreshTimerTask((Mom_edit) a, handler).run();
            } else {
                new AssistantTimerTask((Dad_edit) a, handler).run();
            }
            idle();
            boolean shown = false;
            for (String r : remarks) {
                shown |= screenShows(a, r);
            }
            // One remark from the array being shown is enough.
            assertTrue(editor.getName(), shown);
        }
    }

    @Test
    public void aRunFromTheStartEditsBothParentsLeavesAndFindsTheChoicesAgain() {
        // Starts from MainActivity and follows the screens a user would, each opened from the
        // intent the previous one fired.
        MainActivity main = buildActivity(MainActivity.class).setup().get();
        fillNewFamily(main, "Lee", "Our family", false);
        Family_Selection fs = buildActivity(Family_Selection.class, nextStarted(main)).setup().get();
        // Dad comes first, so p also indexes EDITORS.
        int[][] parents = {DAD, MOM};
        for (int p = 0; p < 2; p++) {
            Intent intent = tapFamily(fs, parents[p]);
            assertEquals(EDITORS[p].getName(), intent.getComponent().getClassName());
            ActivityController<Activity> c = buildActivity((Class<Activity>) EDITORS[p], intent).setup();
            Activity a = c.get();
            // Each parent gets different values (blood 2 and 3, nose 1 and 2), so a mix-up between
            // the parents' rows fails.
            pick(button(a, "btn_blood_blood_group_simple"), 2 + p);
            openGroups(a);
            pick(button(a, "btn_nose_tip_of_nose"), 1 + p);
            leave(c);
        }

        // A new MainActivity and the load-family path are used, rather than the Family_Selection
        // still held in fs.
        main = buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_load_family).performClick();
        LoadFamily_Activity load = buildActivity(LoadFamily_Activity.class, nextStarted(main)).setup().get();
        ListView list = (ListView) load.findViewById(R.id.listView1);
        // Clicks the first row of the loaded family list.
        list.performItemClick(list.getChildAt(0), 0, 0);
        fs = buildActivity(Family_Selection.class, nextStarted(load)).setup().get();
        for (int p = 0; p < 2; p++) {
            Activity a = buildActivity((Class<Activity>) EDITORS[p], tapFamily(fs, parents[p])).setup().get();
            assertEquals(2 + p, button(a, "btn_blood_blood_group_simple").getSelectedItemId());
            openGroups(a);
            // The blood group picked on the simple tab also shows on its extended twin.
            assertEquals(2 + p, button(a, "btn_blood_blood_group").getSelectedItemId());
            assertEquals(1 + p, button(a, "btn_nose_tip_of_nose").getSelectedItemId());
        }
    }
}
