/*
 * Applies a chosen language. The row's column 0 code becomes the default Locale and the resources
 * configuration, is saved to settings, and then the activity is restarted.
 */
package com.valbetor.ourschildren;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.Locale;

class LanguageSelectedListener implements DialogInterface.OnClickListener {
	
	final LanguageClickListener owner;
	LanguageSelectedListener(final LanguageClickListener owner) {
		this.owner = owner;
	}
    public void onClick(DialogInterface dialog, int i) {

        // List rows report their index, which is zero or above, while BUTTON_POSITIVE is -1, so
        // every row selection passes this check.
        if (i != DialogInterface.BUTTON_POSITIVE)
        {
        	// sets the language to i select
            String[] code = this.owner.activity.languages[i][0].split("-");
            Locale newLocale = new Locale(code[0], code.length > 1 ? code[1] : "");
   	        Locale.setDefault(newLocale);
   	        Resources resources_local = this.owner.activity.getResources();
   	        DisplayMetrics displayMetrics = resources_local.getDisplayMetrics();
   	        Configuration configuration = resources_local.getConfiguration();
   	        configuration.locale = newLocale;
   	        // Updating the resources configuration makes later string lookups through these
   	        // resources use the new locale.
   	        resources_local.updateConfiguration(configuration, displayMetrics);
   	        
   	     // The code is stored and prefs.save is called before showRestartDialog runs.
   	     this.owner.activity.prefs.lang = this.owner.activity.languages[i][0];
   	  	 this.owner.activity.prefs.save();
   	        
   	     this.owner.activity.showRestartDialog();
        }
    }
  }
