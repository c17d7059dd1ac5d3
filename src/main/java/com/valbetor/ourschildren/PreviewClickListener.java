package com.valbetor.ourschildren;

import android.view.View;

/**
 * Forwards a click to the activity with the flag on.
 */
class PreviewClickListener implements View.OnClickListener {
	final Result_Activity activity;
	
	PreviewClickListener(Result_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Shares showExportDialog with ExportClickListener (send), differing only in the flag.
		this.activity.showExportDialog(true);
	}
}
