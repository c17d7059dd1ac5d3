/*
 * Runs on the handler's thread when a delete starts: it shows the loading overlay, hides both
 * progress bars and sets the connecting text.
 */
package com.valbetor.ourschildren;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Updates the overlay while a delete request is in flight.
 */
class ResultDeleteConnectingRunnable implements Runnable {
	final ResultDeleteTask parent;
	
	ResultDeleteConnectingRunnable(ResultDeleteTask parent) {
		this.parent = parent;
	}

	/**
	 * While the request runs, only the overlay text changes; the success runnable later hides the
	 * overlay again.
	 */
	public void run() {
		((LinearLayout) this.parent.activity.findViewById(R.id.loading_porgress)).setVisibility(View.VISIBLE);
		
		((ProgressBar) this.parent.activity.findViewById(R.id.progressBar1)).setVisibility(View.GONE);
		((ProgressBar) this.parent.activity.findViewById(R.id.progressBar2)).setVisibility(View.GONE);
		((TextView) this.parent.activity.findViewById(R.id.lp_textView1)).setText(R.string.dialog_server_connection);
	}
}
