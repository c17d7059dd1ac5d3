package com.valbetor.ourschildren;

import android.view.View;

/**
 * Forwards a click to the activity with the flag off.
 */
class ResultDisableClickListener implements View.OnClickListener {
	final Result_Activity activity;
	
	ResultDisableClickListener(Result_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Shares showExportDialog with ResultEnableClickListener, differing only in the flag.
		this.activity.showExportDialog(false);
	}
}
