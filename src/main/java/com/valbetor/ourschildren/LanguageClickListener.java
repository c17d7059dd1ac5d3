/*
 * Opens a list dialog of language names taken from column 1 of the activity's languages table. The
 * chosen row is handed to LanguageSelectedListener, which reads column 0 of the same row.
 */
package com.valbetor.ourschildren;

import android.app.AlertDialog;
import android.view.View;

class LanguageClickListener implements View.OnClickListener {
	
	final Settings_Activity activity;
	
	LanguageClickListener(final Settings_Activity activity) {
		
		this.activity = activity;
	}
	
	public void onClick(View v) {
		
		try
		{
	    	
	    	AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
	        builder.setTitle("");
	        
	        String[] titles = new String[this.activity.languages.length];
	        
	        for (int i = 0; i < this.activity.languages.length; i++) {
	        	
	        	titles[i] = this.activity.languages[i][1];
	        }
	        
	        builder.setItems(titles, new LanguageSelectedListener(this));
	        builder.show();

		}
		catch(Exception e)
		{
			// Any exception while building or showing the dialog is printed, and the click then
			// has no effect.
			e.printStackTrace();
		}
	}
}
