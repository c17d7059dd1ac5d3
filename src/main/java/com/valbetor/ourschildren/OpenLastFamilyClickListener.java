/*
 * Reopens the last family: when settings.quickLoadId is not -1, it starts Family_Selection with
 * that id as FamilyId; at -1 the click does nothing.
 */
package com.valbetor.ourschildren;

import android.content.Intent;
import android.view.View;

class OpenLastFamilyClickListener implements View.OnClickListener {
	final MainActivity activity;

	OpenLastFamilyClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.settings.quickLoadId != -1) {
			Intent intent = new Intent(activity, Family_Selection.class);
			intent.putExtra("FamilyId", activity.settings.quickLoadId);
			activity.startActivity(intent);
		}
	}
}
