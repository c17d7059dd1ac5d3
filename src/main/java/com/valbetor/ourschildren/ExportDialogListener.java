package com.valbetor.ourschildren;

import android.content.DialogInterface;
import android.os.Handler;

/**
 * Starts a worker thread for the chosen dialog item.
 */
class ExportDialogListener implements DialogInterface.OnClickListener {

	final Result_Activity activity;
	private final boolean preview;

	ExportDialogListener(Result_Activity activity, boolean preview) {
		this.activity = activity;
		this.preview = preview;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// An export needs the full 15 lines; with any other count the click does nothing.
		if (this.activity.resultGroups.size() == 15) {
			try {
				// The Handler is created on the click thread, the UI thread, so the worker can
				// post back to it.
				Handler handler = new Handler();
				// The chosen item index and the preview flag are handed to the worker, and the
				// activity keeps a reference to the thread.
				this.activity.exportThread = new Thread(new ExportRunnable(this, which, handler, preview));
				this.activity.exportThread.start();
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}
	}
}
