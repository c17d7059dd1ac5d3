package com.valbetor.ourschildren;

import android.widget.TextView;

/**
 * Shows the offline message when a delete cannot be attempted.
 */
class ResultDeleteOfflineRunnable implements Runnable {
	final ResultDeleteTask parent;
	
	ResultDeleteOfflineRunnable(ResultDeleteTask parent) {
		this.parent = parent;
	}

	/**
	 * Leaves the overlay visible so the message stays on screen.
	 */
	public void run() {
		((TextView) this.parent.activity.findViewById(R.id.lp_textView1)).setText(R.string.dialog_server_offline);
	}
}
