/*
 * Each click starts Premium_Activity from the main activity that was passed in at construction,
 * with no extras on the intent.
 */
package com.valbetor.ourschildren;

import android.content.Intent;
import android.view.View;

class PremiumClickListener implements View.OnClickListener {
	final MainActivity activity;

	PremiumClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, Premium_Activity.class);
		activity.startActivity(intent);
	}
}
