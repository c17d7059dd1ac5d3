/*
 * Closes the main activity on click; any exception from finish() is printed instead of reaching
 * the click dispatcher.
 */
package com.valbetor.ourschildren;

import android.view.View;

class FinishActivityClickListener implements View.OnClickListener {
	final MainActivity activity;
	
	FinishActivityClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			activity.finish();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
