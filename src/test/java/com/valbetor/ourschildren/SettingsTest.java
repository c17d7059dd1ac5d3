/*
 * Checks the Settings screen under Robolectric in two ways: the language chosen from its list is
 * stored and applied by the next MainActivity start, and the assistant checkbox is stored and
 * switches the family screen's timed remarks. openSettings reaches Settings through the main
 * screen's button, and chooseLanguage works the language list and then the restart dialog. text
 * resolves a string in a given locale, and label reads a main-screen view after a simulated fresh
 * start. label resets the app's configuration to English every time, so the language it reports
 * can only come from the stored choice.
 */
package com.valbetor.ourschildren;

import static com.valbetor.ourschildren.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Settings: the language (kept, applied at the next start) and the assistant on or off. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @After
    public void tearDown() {
        closeActivities();
    }

    /** Opens Settings from the main screen, as the Settings button does. */
    private static Settings_Activity openSettings() {
        // Settings is built from the intent the main screen started, so every open also checks the
        // button's wiring.
        MainActivity main = buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_settings).performClick();
        Intent intent = nextStarted(main);
        assertEquals(Settings_Activity.class.getName(), intent.getComponent().getClassName());
        return buildActivity(Settings_Activity.class, intent).setup().get();
    }

    /** Picks a language from the list dialog and answers the restart dialog. */
    private static void chooseLanguage(Settings_Activity settings, String code, String restartText) {
        settings.findViewById(R.id.button1).performClick();
        AlertDialog list = latestAlert();
        // Looks the code up in the activity's own languages table, so the row checked and the row
        // clicked are the same.
        int row = row(settings, code);
        assertEquals(settings.languages[row][1], shadowOf(list).getItems()[row].toString());
        shadowOf(list).clickOnItem(row);
        assertTrue(dialogShows(restartText));
        // The neutral button answers the restart dialog, after which Settings is expected to be
        // finishing.
        latestAlert().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertTrue(settings.isFinishing());
    }

    private static int row(Settings_Activity settings, String code) {
        int row = 0;
        // Linear search by language code in column 0. A code missing from the table runs past its
        // end and throws ArrayIndexOutOfBoundsException.
        while (!settings.languages[row][0].equals(code)) {
            row++;
        }
        return row;
    }

    private static String text(String lang, int id) {
        // Works on a copy of the configuration, so resolving a string in another language leaves
        // the app's own resources as they are.
        Configuration conf = new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        conf.setLocale(new Locale(lang));
        return RuntimeEnvironment.getApplication().createConfigurationContext(conf).getString(id);
    }

    /** A new start of the app: the device language (English) until MainActivity applies the kept one. */
    private static String label(int id) {
        // Both the JVM default and the app resources go back to US English, so any other language
        // seen next must come from MainActivity applying the stored one.
        Locale.setDefault(Locale.US);
        Resources res = RuntimeEnvironment.getApplication().getResources();
        Configuration conf = res.getConfiguration();
        conf.setLocale(Locale.US);
        res.updateConfiguration(conf, res.getDisplayMetrics());
        MainActivity main = buildActivity(MainActivity.class).setup().get();
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Russian is kept, shown on the button and shown by the next start; English (United Kingdom) falls back to the English texts and is shown again. */
    @Test
    public void languageIsKeptAndAppliedAtNextStart() {
        Settings_Activity settings = openSettings();
        // Before any choice, the button shows its English label followed by English.
        assertEquals(text("en", R.string.settings_show_ru) + " English",
                ((Button) settings.findViewById(R.id.button1)).getText().toString());
        // Guards the later checks: if the two translations were equal, those checks would pass
        // without the language changing at all.
        assertNotEquals(text("en", R.string.label_main_new_family), text("ru", R.string.label_main_new_family));

        chooseLanguage(settings, "ru", text("ru", R.string.dialog_restartapp));
        // The main screen starts in Russian even though the configuration was just reset to
        // English.
        assertEquals(text("ru", R.string.label_main_new_family), label(R.id.btn_new_family));
        assertEquals(text("ru", R.string.app_name), label(R.id.textView1));
        settings = openSettings();
        // The button shows the Russian label followed by the Russian entry's name from the
        // languages table.
        assertEquals(text("ru", R.string.settings_show_ru) + " " + settings.languages[row(settings, "ru")][1],
                ((Button) settings.findViewById(R.id.button1)).getText().toString());

        // en-GB takes the English texts, so both the restart dialog and the main screen are
        // expected in English.
        chooseLanguage(settings, "en-GB", text("en", R.string.dialog_restartapp));
        assertEquals(text("en", R.string.label_main_new_family), label(R.id.btn_new_family));
        settings = openSettings();
        assertEquals(text("en", R.string.settings_show_ru) + " English (United Kingdom)",
                ((Button) settings.findViewById(R.id.button1)).getText().toString());
    }

    /** The assistant checkbox is kept, and the family screen's timed remarks follow it. */
    @Test
    public void assistantCheckboxIsKeptAndTimedRemarksFollowIt() {
        Settings_Activity settings = openSettings();
        CheckBox check = settings.findViewById(R.id.checkBox_assistent);
        // The assistant starts switched on.
        assertTrue(check.isChecked());
        check.performClick();
        // Reopening reads the stored value, which shows that one click is enough to store it.
        check = openSettings().findViewById(R.id.checkBox_assistent);
        assertFalse(check.isChecked());

        ChildrenDatabase db = new ChildrenDatabase();
        db.open(settings);
        // The family is stored directly rather than through the dialogs, and the intent is built
        // by hand with the extras Family_Selection reads.
        Intent family = new Intent(settings, Family_Selection.class)
                .putExtra("FamilyId", db.insertRecord(0, "Smith", "first")).putExtra("Free", false);
        db.close();
        // Try-with-resources closes each controller before the next part runs.
        try (ActivityController<Family_Selection> off = buildActivity(Family_Selection.class, family).setup()) {
            // With the assistant off, no timer is created.
            assertNull(off.get().helpTimer);
        }

        // check still belongs to the second Settings screen, and clicking it switches the
        // assistant back on.
        check.performClick();
        assertTrue(openSettings().<CheckBox>findViewById(R.id.checkBox_assistent).isChecked());
        try (ActivityController<Family_Selection> on = buildActivity(Family_Selection.class, family).setup()) {
            assertNotNull(on.get().helpTimer);
            // The remark is posted later by the timer, so the looper is run until it shows.
            idleUntil(() -> screenShows(on.get(), text("en", R.string.assistent_select_momdad)));
        }
    }
}
