/*
 * Posted by the list loader on status 1; it sets the overlay text to the not-found message.
 */
package com.valbetor.ourschildren;

import android.widget.TextView;

/**
 * Displays the not-found message.
 */
class ResultListNotFoundRunnable implements Runnable {
	final ResultListLoader parent;
	
	ResultListNotFoundRunnable(ResultListLoader parent) {
		this.parent = parent;
	}

	public void run() {
		((TextView) this.parent.activity.findViewById(R.id.lp_textView1)).setText(R.string.dialog_server_dont_find_result);
	}
}
