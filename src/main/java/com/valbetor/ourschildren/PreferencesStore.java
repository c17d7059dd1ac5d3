/*
 * Mirrors a fixed set of default shared preferences in public fields. load copies each stored
 * value, or its default, into a field. save writes every field back through one shared editor and
 * commits. Callers change the fields and then call save; storage is touched only by load and save.
 */
package com.valbetor.ourschildren;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferencesStore implements
        SharedPreferences.OnSharedPreferenceChangeListener {

    Context context;
    Context appContext;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    // Global preferences
    public int quickLoadId = -1;
    public int settingsState;
    public boolean showAssistant;
    public boolean adsDisabled;

    public String email = "";
    public String code = "";

    // Language
    public String lang = "";

    public boolean hasVisited;

    PreferencesStore(Context context) {
        this.context = context;
        this.appContext = this.context.getApplicationContext();
        this.prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
        this.prefsEditor = prefs.edit();
        // The listener's callback is empty, so changes made elsewhere do not update these fields
        // until load runs again.
        this.prefs.registerOnSharedPreferenceChangeListener(this);
    }

    public void load() {
        quickLoadId = prefs.getInt("quick_load_id", -1);
        // Defaults apply only when a key is absent: settings state 2, assistant on, ads_disabled
        // true, empty email, code and language, and hasVisited true.
        settingsState = prefs.getInt("settings_state", 2);
        showAssistant = prefs.getBoolean("show_assistent", true);
        adsDisabled = prefs.getBoolean("ads_disabled", true);

        email = prefs.getString("email", "");
        code = prefs.getString("code", "");

        // Language
        lang = prefs.getString("lang", "");

        hasVisited = prefs.getBoolean("hasVisited", true);
    }

    public void save() {
        prefsEditor.putInt("quick_load_id", quickLoadId);
        prefsEditor.putInt("settings_state", settingsState);
        // The key keeps the spelling show_assistent that load reads; changing one without the
        // other would lose the stored value.
        prefsEditor.putBoolean("show_assistent", showAssistant);
        prefsEditor.putBoolean("ads_disabled", adsDisabled);

        prefsEditor.putString("email", email);
        prefsEditor.putString("code", code);

        prefsEditor.putString("lang", lang);

        prefsEditor.putBoolean("hasVisited", hasVisited);

        // commit writes synchronously on the calling thread before returning.
        prefsEditor.commit();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
            String key) {
    }
}
