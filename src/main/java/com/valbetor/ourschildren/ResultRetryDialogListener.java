package com.valbetor.ourschildren;

import android.content.DialogInterface;
import android.os.Handler;

/**
 * Starts a worker thread for the chosen dialog item.
 */
class ResultRetryDialogListener implements DialogInterface.OnClickListener {

	final Result_Activity activity;
	private final boolean free;

	ResultRetryDialogListener(Result_Activity activity, boolean free) {
		this.activity = activity;
		this.free = free;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// A retry needs the full 15 lines; with any other count the click does nothing.
		if (this.activity.resultGroups.size() == 15) {
			try {
				// The Handler is created on the click thread, the UI thread, so the worker can
				// post back to it.
				Handler handler = new Handler();
				// The chosen item index and the free flag are handed to the worker, and the
				// activity keeps a reference to the thread.
				this.activity.retryThread = new Thread(new ResultRetryRunnable(this, which, handler, free));
				this.activity.retryThread.start();
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}
	}
}
