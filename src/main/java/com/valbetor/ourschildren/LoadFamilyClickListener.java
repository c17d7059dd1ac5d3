/*
 * Each click starts LoadFamily_Activity from the main activity, opening the screen where saved
 * families are listed and chosen.
 */
package com.valbetor.ourschildren;

import android.content.Intent;
import android.view.View;

class LoadFamilyClickListener implements View.OnClickListener {
	final MainActivity activity;

	LoadFamilyClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, LoadFamily_Activity.class);
		activity.startActivity(intent);
	}
}
