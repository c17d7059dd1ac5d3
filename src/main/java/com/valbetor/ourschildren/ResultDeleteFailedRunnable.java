/*
 * Posted by the delete task on status 1; it puts the delete-failed text on the overlay and leaves
 * the overlay showing.
 */
package com.valbetor.ourschildren;

import android.widget.TextView;

/**
 * Surfaces a delete failure on the overlay.
 */
class ResultDeleteFailedRunnable implements Runnable {
	final ResultDeleteTask parent;
	
	ResultDeleteFailedRunnable(ResultDeleteTask parent) {
		this.parent = parent;
	}

	public void run() {
		((TextView) this.parent.activity.findViewById(R.id.lp_textView1)).setText(R.string.dialog_server_dont_delete_result);
	}
}
