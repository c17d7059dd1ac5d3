/*
 * Drives the saved-family screens under Robolectric and checks each result both on screen and in
 * the database. Static helpers make a family through MainActivity's dialog: fillNewFamily fills
 * it, and newFamily returns the intent the dialog started. Other helpers open a fresh
 * ChildrenDatabase connection per query and add up group rows across the tables listed in GROUPS.
 * A test usually makes a family, builds the returned intent into Family_Selection (opening it
 * there is what records it for quick load), then works LoadFamily_Activity's list and context menu
 * through contextItem. Database rows carry from step to step within a test, so the order of calls
 * matters.
 */
package com.valbetor.ourschildren;

import static com.valbetor.ourschildren.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Saved families: new family, quick load, the load list and its context menu, the child tap. */
@RunWith(RobolectricTestRunner.class)
public class SavedFamilyTest {
    /**
     * Suffixes of the per-group tables. groupRows queries group_ plus each one, so these 15 names
     * decide what the 30-row checks below add up.
     */
    static final String[] GROUPS = {"eye", "mouth", "face_and_head", "voice", "growth", "nose", "ears",
            "hearing", "hair", "hands", "feet", "skin", "blood", "metabolism", "hereditary_diseases"};

    @After
    public void tearDown() {
        closeActivities();
    }

    /** Fills MainActivity's "new family" dialog and presses OK; returns the dialog. */
    static AlertDialog fillNewFamily(MainActivity main, String name, String save, boolean mom) {
        // The dialog is taken as the latest alert right after the click, so nothing else may open
        // a dialog in between.
        main.findViewById(R.id.btn_new_family).performClick();
        AlertDialog d = latestAlert();
        ((EditText) d.findViewById(R.id.new_family_name_edit)).setText(name);
        ((EditText) d.findViewById(R.id.new_family_savename_edit)).setText(save);
        // Without this click the dialog keeps its preselected role, which the Dad-worded complaint
        // in the first test shows is Dad.
        if (mom) {
            d.findViewById(R.id.new_family_radio_mom).performClick();
        }
        // OK is the neutral button here. idle then runs what the click posted, such as the
        // assistant's complaint.
        d.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        return d;
    }

    /** Makes a saved family from a fresh main screen; returns the intent that opens it. */
    static Intent newFamily(String name, String save, boolean mom) {
        MainActivity main = buildActivity(MainActivity.class).setup().get();
        fillNewFamily(main, name, save, mom);
        // Null when the dialog refused its input and started nothing.
        return nextStarted(main);
    }

    /**
     * Each call opens a new connection on the application context, and the caller is left to close
     * it.
     */
    static ChildrenDatabase db() {
        ChildrenDatabase db = new ChildrenDatabase();
        db.open(RuntimeEnvironment.getApplication());
        return db;
    }

    /**
     * Runs a single-value query such as count(*) on a connection of its own and returns the first
     * column of the first row. A query with no rows would make getInt fail, which count(*) never
     * causes.
     */
    static int count(String sql) {
        ChildrenDatabase db = db();
        Cursor c = db.database.rawQuery(sql, null);
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        db.close();
        return n;
    }

    /** Group rows of a family in all 15 tables. */
    static int groupRows(int family) {
        int n = 0;
        for (String g : GROUPS) {
            // For example, for family 4 this queries group_eye where parent=4, then group_mouth,
            // and so on through all 15 tables.
            n += count("select count(*) from group_" + g + " where parent=" + family);
        }
        return n;
    }

    /** Long-presses a row of the load list and picks an entry of its context menu. */
    static void contextItem(LoadFamily_Activity load, int row, int entry) {
        ListView list = (ListView) load.findViewById(R.id.listView1);
        // row is an index among the list's laid-out children, so it only reaches rows on screen.
        // The long press opens the menu as an alert whose items are clicked by position.
        list.getChildAt(row).performLongClick();
        shadowOf(latestAlert()).clickOnItem(entry);
        idle();
    }

    static LoadFamily_Activity loadList() {
        return buildActivity(LoadFamily_Activity.class).setup().get();
    }

    static String rowText(ListView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void newFamilyChecksBothNamesStoresTheFamilyAndOpensItForQuickLoad() {
        MainActivity main = buildActivity(MainActivity.class).setup().get();
        // The family name is empty while the save name is filled, so the name check fires and the
        // dialog stays open.
        AlertDialog d = fillNewFamily(main, "", "Home", false);
        assertTrue(screenShows(main, string(R.string.assistent_select_empty_family_name_Dad)));
        ((EditText) d.findViewById(R.id.new_family_name_edit)).setText("Smith");
        ((EditText) d.findViewById(R.id.new_family_savename_edit)).setText("");
        // Switching to Mom with an empty save name shows that the complaint follows the chosen
        // role as well.
        d.findViewById(R.id.new_family_radio_mom).performClick();
        d.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertTrue(screenShows(main, string(R.string.assistent_select_empty_save_name_Mad)));
        assertTrue(d.isShowing());
        // A refused dialog starts no screen.
        assertNull(nextStarted(main));

        ((EditText) d.findViewById(R.id.new_family_savename_edit)).setText("Home");
        d.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // No idle is needed because the dialog closes during the click itself.
        assertFalse(d.isShowing());
        Intent intent = nextStarted(main);
        assertEquals(Family_Selection.class.getName(), intent.getComponent().getClassName());
        // The default of true makes this fail if the extra is missing.
        assertFalse(intent.getBooleanExtra("Free", true));
        int id = intent.getIntExtra("FamilyId", -1);
        ContentValues record = db().getRecord(id);
        // The stored title gains the Family prefix, while the save name is stored as typed.
        assertEquals("Family Smith", record.getAsString("title"));
        assertEquals("Home", record.getAsString("save"));
        assertEquals(1, (int) record.getAsInteger("sex"));
        // Creating the family fills the group tables: 30 rows across the 15 tables of GROUPS.
        assertEquals(30, groupRows(id));

        Family_Selection fs = buildActivity(Family_Selection.class, intent).setup().get();
        assertEquals("Family Smith", ((TextView) fs.findViewById(R.id.textView1)).getText().toString());
        // Opening the family is what makes it the quick-load family, read back here from the
        // stored preferences.
        PreferencesStore prefs = new PreferencesStore(fs);
        prefs.load();
        assertEquals(id, prefs.quickLoadId);
    }

    @Test
    public void quickLoadIsEnabledOnlyWhileTheRememberedFamilyExistsAndOpensIt() {
        MainActivity main = buildActivity(MainActivity.class).setup().get();
        // With no families stored, both load buttons start disabled.
        assertFalse(main.findViewById(R.id.btn_quick_load_family).isEnabled());
        assertFalse(main.findViewById(R.id.btn_load_family).isEnabled());
        Intent first = newFamily("Smith", "Home", false);
        main = buildActivity(MainActivity.class).setup().get();
        // Making a family alone does not enable quick load. That takes opening it in
        // Family_Selection, which happens next.
        assertFalse(main.findViewById(R.id.btn_quick_load_family).isEnabled());
        assertTrue(main.findViewById(R.id.btn_load_family).isEnabled());

        buildActivity(Family_Selection.class, first).setup();
        // A second family that is made but never opened leaves the remembered one in place, which
        // the quick-load intent checks by id.
        newFamily("Brown", "Other", false);
        main = buildActivity(MainActivity.class).setup().get();
        View quick = main.findViewById(R.id.btn_quick_load_family);
        assertTrue(quick.isEnabled());
        quick.performClick();
        Intent intent = nextStarted(main);
        assertEquals(Family_Selection.class.getName(), intent.getComponent().getClassName());
        // Different defaults on each side keep a missing extra from passing.
        assertEquals(first.getIntExtra("FamilyId", -1), intent.getIntExtra("FamilyId", -2));
    }

    @Test
    public void loadListShowsSaveNamesNewestFirstAndOpensTheTappedFamily() throws Exception {
        int older = newFamily("Smith", "Older", false).getIntExtra("FamilyId", -1);
        // The pause gives the second family a later timestamp, so the newest-first order cannot
        // tie.
        Thread.sleep(5);
        newFamily("Brown", "Newer", true);
        LoadFamily_Activity load = loadList();
        ListView list = (ListView) load.findViewById(R.id.listView1);
        assertEquals(2, list.getCount());
        assertEquals("Newer", rowText(list, 0, R.id.newfamilysave));
        assertEquals("Older", rowText(list, 1, R.id.newfamilysave));
        long time = db().getRecord(older).getAsLong("timestamp");
        // The time column is the older family's stored timestamp, formatted as day-month-year
        // hours:minutes in the default time zone.
        assertEquals(new SimpleDateFormat("dd-MM-yyyy HH:mm").format(new Date(time)),
                rowText(list, 1, R.id.newfamilytime));

        // Clicks position 1, the older family. The intent must then carry that family's id rather
        // than the position.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent intent = nextStarted(load);
        assertEquals(Family_Selection.class.getName(), intent.getComponent().getClassName());
        assertEquals(older, intent.getIntExtra("FamilyId", -1));
    }

    @Test
    public void renameIsPrefilledWithoutThePrefixAndStoredWithIt() {
        int id = newFamily("Smith", "Home", false).getIntExtra("FamilyId", -1);
        LoadFamily_Activity load = loadList();
        // Entry 0 of the context menu is rename. The tests below use 1 for copy and 2 for delete.
        contextItem(load, 0, 0);
        AlertDialog d = latestAlert();
        EditText name = (EditText) d.findViewById(R.id.rename_family_name_edit);
        // The stored title is Family Smith, and the field shows it without the prefix.
        assertEquals("Smith", name.getText().toString());
        name.setText("");
        d.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertTrue(screenShows(load, string(R.string.assistent_select_empty_family_name_Dad)));
        assertTrue(d.isShowing());
        name.setText("Jones");
        d.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        assertFalse(d.isShowing());
        // The prefix is added back when the new name is stored.
        assertEquals("Family Jones", db().getTitle(id));
    }

    @Test
    public void copyMakesANewFamilyWithAllItsGroupRows() {
        int id = newFamily("Smith", "Home", true).getIntExtra("FamilyId", -1);
        ContentValues hair = new ContentValues();
        // A changed value in one group row lets the copy be checked for carrying row contents, not
        // only row counts.
        hair.put("deviations", 3);
        db().updateGroupRow("group_hair", id, 1, hair);
        LoadFamily_Activity load = loadList();
        contextItem(load, 0, 1);
        AlertDialog d = latestAlert();
        EditText name = (EditText) d.findViewById(R.id.copy_family_name_edit);
        // Both fields start from the source family's name and save name.
        assertEquals("Smith", name.getText().toString());
        EditText save = (EditText) d.findViewById(R.id.copy_family_savename_edit);
        assertEquals("Home", save.getText().toString());
        name.setText("");
        d.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        // The complaint speaks to the family's role: Mom made this one.
        assertTrue(screenShows(load, string(R.string.assistent_select_empty_family_name_Mad)));
        assertTrue(d.isShowing());
        name.setText("Smith");
        save.setText("Copy");
        d.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        assertFalse(d.isShowing());

        // The copy is the most recently stored record.
        ContentValues copy = db().getLatestRecord();
        int copyId = copy.getAsInteger("id");
        assertNotEquals(id, copyId);
        assertEquals("Family Smith", copy.getAsString("title"));
        assertEquals("Copy", copy.getAsString("save"));
        // The copy keeps the source's sex, which is 1 for a family made with Mom.
        assertEquals(1, (int) copy.getAsInteger("sex"));
        assertEquals(30, groupRows(copyId));
        // The hair row changed above is found in the copy with deviations 3 and sex 1.
        assertEquals(1, count("select count(*) from group_hair where deviations=3 and sex=1 and parent=" + copyId));
        ListView list = (ListView) load.findViewById(R.id.listView1);
        assertEquals(2, list.getAdapter().getCount());
        // The open load list takes in the copy as its second entry without being rebuilt, and that
        // entry's title holds the save name.
        assertEquals("Copy", ((FamilyEntry) list.getAdapter().getItem(1)).title);
    }

    @Test
    public void deleteRemovesTheFamilyItsRowsAndTheMainButtonsFollow() {
        Intent intent = newFamily("Smith", "Home", false);
        int id = intent.getIntExtra("FamilyId", -1);
        // Opening the family makes it the quick-load family, so the main screen at the end shows
        // that deleting it also turns quick load off.
        buildActivity(Family_Selection.class, intent).setup();
        // Adds a row in the changes table tied to the family, which delete must clear as well.
        db().insertChange("changes", id, 0, 1, 3);
        LoadFamily_Activity load = loadList();
        contextItem(load, 0, 2);
        assertEquals(0, ((ListView) load.findViewById(R.id.listView1)).getAdapter().getCount());
        assertFalse(db().recordExists(id));
        assertEquals(0, groupRows(id));
        // The count covers the whole table, so no row may remain in changes after the delete.
        assertEquals(0, count("select count(*) from changes"));

        MainActivity main = buildActivity(MainActivity.class).setup().get();
        assertFalse(main.findViewById(R.id.btn_quick_load_family).isEnabled());
        // With no families left, both load buttons are disabled again.
        assertFalse(main.findViewById(R.id.btn_load_family).isEnabled());
    }

    @Test
    public void theFamilyCountFollowsNewCopiedAndDeletedFamiliesOnOneConnection() {
        newFamily("Smith", "Home", false);
        ChildrenDatabase store = db();
        // One family already comes from newFamily, so adding Brown here makes 2.
        int id = store.insertRecord(1, "Family Brown", "Other");
        assertEquals(2, store.getRecordCount());
        store.duplicateRecord(id, "Family Brown", "Copy");
        assertEquals(3, store.getRecordCount());
        // A second connection does the delete, and its count matches the rows left: 3 less 1.
        ChildrenDatabase other = db();
        other.deleteRecord(id);
        assertEquals(2, other.getRecordCount());
    }

    @Test
    public void childTapOpensSexSelectionOnlyOnceAParentHasTraits() {
        Family_Selection fs = buildActivity(Family_Selection.class,
                newFamily("Smith", "Home", true)).setup().get();
        // Before either parent has a trait, tapping the child shows the empty-parent remark and
        // starts nothing.
        touch(fs, R.id.FamilyMaskImage, CHILD);
        idle();
        assertTrue(screenShows(fs, string(R.string.assistent_select_parentempty)));
        assertNull(nextStarted(fs));

        Intent dadIntent = tapFamily(fs, DAD);
        assertEquals(Dad_edit.class.getName(), dadIntent.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<Dad_edit> dad =
                buildActivity(Dad_edit.class, dadIntent).setup();
        // Choosing item 1 of the eye colour list gives Dad a trait. The editor is then taken
        // through pause, stop and destroy before the child is tapped again.
        dad.get().eyeColorSimpleButton.performClick();
        shadowOf(latestAlert()).clickOnItem(1);
        dad.pause().stop().destroy();

        Intent intent = tapFamily(fs, CHILD);
        assertEquals(Sex_Selection.class.getName(), intent.getComponent().getClassName());
        assertEquals(fs.familyId, intent.getIntExtra("FamilyId", -1));
        // ParentSex is 1 because the family was made with Mom.
        assertEquals(1, intent.getIntExtra("ParentSex", -1));
        assertFalse(intent.getBooleanExtra("Free", true));
    }
}
