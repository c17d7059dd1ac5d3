/*
 * Main menu: applies a language chosen in preferences, wires each button to its own listener
 * class, and shows a first-show assistant message once. onStart runs each time the screen becomes
 * visible. It reopens the database, reloads preferences, resets a quick-load id whose record no
 * longer exists to -1, and enables the quick-load and load buttons only when there is something to
 * open. onDestroy dismisses either stored dialog if it is showing and then releases the assistant.
 */
package com.valbetor.ourschildren;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.widget.TextView;

import java.util.Locale;

public class MainActivity extends Activity {
	AlertDialog primaryDialog;
	AlertDialog secondaryDialog;
	AssistantHelper assistantMessenger;
	public PreferencesStore settings;
	TextView loadButton;
	TextView viewResultButton;
	TextView quickLoadButton; 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Finish when recreated from a saved state.
		if (savedInstanceState != null) {
			finish();
		}
		// Select language if it is setup in Settings.
		settings = new PreferencesStore(this);
		settings.load();
		String lang = settings.lang;
		// Compares contents, so an empty string loaded from settings keeps the device language.
		if (!lang.equals("")) {
			// A value such as "pt-BR" splits into language "pt" and country "BR", while a plain
			// "de" has no second part and gets an empty country.
			String[] code = lang.split("-");
			Locale locale = new Locale(code[0], code.length > 1 ? code[1] : "");
			Locale.setDefault(locale);
			Resources res = this.getResources();
			DisplayMetrics dm = res.getDisplayMetrics();
			Configuration conf = res.getConfiguration();
			conf.locale = locale;
			// The new locale is applied before setContentView, so the layout inflates with that
			// language's strings.
			res.updateConfiguration(conf, dm);
		}
		setContentView(R.layout.activity_main);
		
		Typeface face = Typeface.createFromAsset(getAssets(), "fonts/EuropeBold.ttf");
		TextView textView = (TextView) findViewById(R.id.textView1);
		textView.setTypeface(face);

    
		// Set button onClick events
		
//	React to clicks on new family buttons
		TextView newTextView = (TextView) findViewById(R.id.btn_new_family_free);
		newTextView.setOnClickListener(new NewFamilyFreeDialogClickListener(this));
		newTextView = (TextView) findViewById(R.id.btn_new_family);
		newTextView.setOnClickListener(new NewFamilyDialogClickListener(this));
		quickLoadButton = (TextView) findViewById(R.id.btn_quick_load_family);
		quickLoadButton.setOnClickListener(new OpenLastFamilyClickListener(this));
		loadButton = (TextView) findViewById(R.id.btn_load_family);
		loadButton.setOnClickListener(new LoadFamilyClickListener(this));
		viewResultButton = (TextView) findViewById(R.id.btn_view_result);
		viewResultButton.setOnClickListener(new ResultListClickListener(this));
		newTextView = (TextView) findViewById(R.id.btn_premium);
		newTextView.setOnClickListener(new PremiumClickListener(this));
		newTextView = (TextView) findViewById(R.id.btn_settings);
		newTextView.setOnClickListener(new SettingsClickListener(this));
		newTextView = (TextView) findViewById(R.id.btn_about);
		newTextView.setOnClickListener(new AboutClickListener(this));
		newTextView = (TextView) findViewById(R.id.btn_exit);
		newTextView.setOnClickListener(new FinishActivityClickListener(this));
		assistantMessenger = new AssistantHelper(this);
		// hasVisited is cleared and saved before the message is shown, so the first-show message
		// appears once.
		if (settings.hasVisited == true) {
			settings.hasVisited = false;
			settings.save();
			assistantMessenger.showFromResource(R.string.assistent_select_first_show);
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public void onDestroy() {  
		super.onDestroy();
		if (primaryDialog != null && primaryDialog.isShowing() ) {
			primaryDialog.dismiss();
		}
		if (secondaryDialog != null && secondaryDialog.isShowing() ) {
			secondaryDialog.dismiss();
		}
		try {
			assistantMessenger.finalize();
		} catch (Throwable e) { e.printStackTrace(); }
	} 

	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();

		ChildrenDatabase fs = new ChildrenDatabase();
		fs.open(this);
		// Preferences are reloaded because other screens, such as Family_Selection, save
		// quickLoadId while this one is stopped.
		settings.load();

		// A quickLoadId whose record is gone is reset to -1, the value meaning there is no family
		// to reopen.
		if (fs.recordExists(settings.quickLoadId) == false) {
			settings.quickLoadId = -1;
			settings.save();
		}

		if (settings.quickLoadId == -1) {
			quickLoadButton.setEnabled(false);
		} else {
			quickLoadButton.setEnabled(true);
		}
		
		// The load button is enabled only when at least one stored family exists.
		if (fs.getRecordCount() == 0) {
			loadButton.setEnabled(false);
		} else {
			loadButton.setEnabled(true);
		}
		fs.close();
	}
}
