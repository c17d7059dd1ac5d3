/*
 * Each click starts ResultList_Activity from the main activity that was passed in at construction,
 * adding no extras to the intent.
 */
package com.valbetor.ourschildren;

import android.content.Intent;
import android.view.View;

class ResultListClickListener implements View.OnClickListener {
	final MainActivity activity;

	ResultListClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ResultList_Activity.class);
		activity.startActivity(intent);
	}

}
