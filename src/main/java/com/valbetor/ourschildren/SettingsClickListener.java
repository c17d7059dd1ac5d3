/*
 * Each click starts Settings_Activity from the main activity that was passed in at construction,
 * adding no extras to the intent.
 */
package com.valbetor.ourschildren;

import android.content.Intent;
import android.view.View;

class SettingsClickListener implements View.OnClickListener {
	final MainActivity activity;
	
	SettingsClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, Settings_Activity.class);
        activity.startActivity(intent);

	}

}
