/*
 * Shows the settings screen: a language button and a checkbox for the assistant. The constructor
 * fills a table of locale code and display name pairs. onCreate matches the device locale against
 * the codes and shows the matching name on the button, using the last row when none matches.
 * Clicks go to LanguageClickListener and AssistantToggleListener, and showRestartDialog shows an
 * OK dialog whose button is handled by RestartClickListener.
 */
package com.valbetor.ourschildren;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.Locale;

public class Settings_Activity extends Activity {

	public PreferencesStore prefs; //для хранения памяти на диске
	
	/**
	 * Each row holds a locale code at index 0 and the text shown on the button at index 1;
	 * onCreate relies on the last row being the fallback.
	 */
	String [][] languages;
	
	public Settings_Activity() {
		super();
		
		languages=new String[][]{
				{"af","Afrikaans"},
				{"ar","\u0627\u0644\u0639\u0631\u0628\u064a\u0629"},
				{"be","\u0411\u0435\u043b\u0430\u0440\u0443\u0441\u043a\u0456"},
				{"bg","\u0411\u044a\u043b\u0433\u0430\u0440\u0441\u043a\u0438"},
				{"ca","Catal\u00e0"},
				{"cs","\u010de\u0161tina"},
				{"da","Dansk"},
				{"de","Deutsch"},
				{"el","\u03b5\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac"},
				{"en","English"},
				{"en-GB","English (United Kingdom)"},
				{"es","Espa\u00f1ol"},
				{"et","Eesti"},
				{"fa","\u0641\u0627\u0631\u0633\u06cc"}, //фарси
				{"fi","Suomalainen"},
				{"fr","Fran\u00e7ais"},
				{"hi","\u0939\u093f\u0902\u0926\u0940"}, //хинди
				{"hr","Hrvatski"},
				{"hu","Magyar"},
				{"hy","\u0570\u0561\u0575\u0565\u0580\u0565\u0576"}, //армянский
				{"it","Italiano"},
				{"iw","\u05e2\u05d1\u05e8\u05d9\u05ea"}, //иврит
				{"lt","Lietuvos"},
				{"lv","Latvijas"},
				{"mn","\u041c\u043e\u043d\u0433\u043e\u043b \u0443\u043b\u0441\u044b\u043d"}, //монгольский
				{"nl","Nederlands"},
				{"pl","Polski"},
				{"pt","Portugu\u00eas"},
				{"ro","Rom\u00e2n"},
				{"ru","\u0420\u0443c\u0441\u043a\u0438\u0439"},
				{"sk","Slovensk\u00fd"},
				{"sl","Sloven\u0161\u010dina"},
				{"sr","C\u0440\u043f\u0441\u043a\u0438"},
				{"sv","Svenska"},
				{"tr","T\u00fcrk"},
				{"uk","\u0423\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0438\u0439"},
			};
		
	}
	
	/**
	 * Uses the same assistant layout as the other dialogs, with the restart message as its text
	 * and a single neutral OK button.
	 */
	final void showRestartDialog(){
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.dialog_restartapp_title);
			
			View layout = getLayoutInflater().inflate(R.layout.assistent_layout, null);
			TextView assistent_text = (TextView ) layout.findViewById(R.id.res_button_title);
			assistent_text.setText(R.string.dialog_restartapp);
			layout.setBackgroundDrawable(null);
			builder.setView(layout);
		
			builder.setNeutralButton(android.R.string.ok, new RestartClickListener(this));
			
			AlertDialog dialog = builder.create();
			dialog.show();
			// The transparent background is set after show because the dialog window exists only
			// then.
			dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent); 
		} 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
			
		prefs = new PreferencesStore(this);
		prefs.load();
		
		Locale current = Locale.getDefault();
		String localeName = current.getLanguage();
		// Only the GB country gets a suffix, so en_GB becomes "en-GB" while, for example, de_AT
		// stays "de".
		if (current.getCountry().equals("GB")){
			localeName =localeName+"-"+current.getCountry();
		}	
		// falls back to the last entry when the language is not listed
		int localeIndex = languages.length-1;
		// The loop stops before the last row; that row needs no check because it is already the
		// default index.
		for (int i = 0; i < languages.length-1; i++) {
			if (languages[i][0].equals(localeName)){
				localeIndex = i;
				break;
			}
		}

		Button languageButton = (Button) findViewById(R.id.button1);
		// The label is the settings_show_ru string, a space and the chosen row's display name.
		languageButton.setText(getString(R.string.settings_show_ru)+" "+languages[localeIndex][1]);
		languageButton.setOnClickListener(new LanguageClickListener(this));
		
		CheckBox assistentCheck = (CheckBox)findViewById(R.id.checkBox_assistent);
		assistentCheck.setChecked(prefs.showAssistant);
		// The listener gets the checkbox itself, so it can read the new checked state when the box
		// is clicked.
		assistentCheck.setOnClickListener(new AssistantToggleListener(this, assistentCheck));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
	    super.onPause();
	}
	
	@Override
	public void onResume() {
	    super.onResume();
	}
}
