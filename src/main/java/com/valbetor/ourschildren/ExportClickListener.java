package com.valbetor.ourschildren;

import android.view.View;

/**
 * Forwards a click to the activity with the flag off.
 */
class ExportClickListener implements View.OnClickListener {
	final Result_Activity activity;
	
	ExportClickListener(Result_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Shares showExportDialog with PreviewClickListener (views), differing only in the flag.
		this.activity.showExportDialog(false);
	}
}
