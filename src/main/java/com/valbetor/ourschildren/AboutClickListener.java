/*
 * Opens the about screen: each click starts AboutActivity from the main activity that was passed
 * in at construction.
 */
package com.valbetor.ourschildren;

import android.content.Intent;
import android.view.View;

class AboutClickListener implements View.OnClickListener {
	final MainActivity activity;
	
	AboutClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, AboutActivity.class);
		activity.startActivity(intent);
	}
	
}
