package com.valbetor.ourschildren;

import android.widget.TextView;

/**
 * Shows a not-found message when the result id is unknown.
 */
class ResultNotFoundRunnable implements Runnable {
	final ResultLoaderRunnable parent;
	
	ResultNotFoundRunnable(ResultLoaderRunnable parent) {
		this.parent = parent;
	}

	/**
	 * Shares its message string with the not-found case on the list screen.
	 */
	public void run() {
		((TextView) this.parent.activity.findViewById(R.id.lp_textView1)).setText(R.string.dialog_server_dont_find_result);
	}
}
