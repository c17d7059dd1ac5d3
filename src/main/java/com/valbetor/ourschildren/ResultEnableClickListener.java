package com.valbetor.ourschildren;

import android.view.View;

/**
 * Forwards a click to the activity with the flag on.
 */
class ResultEnableClickListener implements View.OnClickListener {
	final Result_Activity activity;
	
	ResultEnableClickListener(Result_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Shares showExportDialog with ResultDisableClickListener, differing only in the flag.
		this.activity.showExportDialog(true);
	}
}
