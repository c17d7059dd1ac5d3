/*
 * Finishes the settings activity when any dialog button is pressed, because the button index i is
 * never checked.
 */
package com.valbetor.ourschildren;

import android.content.DialogInterface;

class RestartClickListener implements DialogInterface.OnClickListener {
	
	final Settings_Activity activity;
	
	RestartClickListener(final Settings_Activity activity) {
		
		this.activity = activity;
	}
	
	public void onClick(DialogInterface dialog, int i) {
        
		this.activity.finish(); //Closes the activity or program
    }
}
