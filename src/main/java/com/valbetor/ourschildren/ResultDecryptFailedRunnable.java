package com.valbetor.ourschildren;

import android.widget.TextView;

/**
 * Shows a message when the result does not have the expected number of lines.
 */
class ResultDecryptFailedRunnable implements Runnable {
	final ResultLoaderRunnable parent;
	
	ResultDecryptFailedRunnable(ResultLoaderRunnable parent) {
		this.parent = parent;
	}

	/**
	 * Shown whenever the line count is not 15.
	 */
	public void run() {
		((TextView) this.parent.activity.findViewById(R.id.lp_textView1)).setText(R.string.dialog_server_dont_decrypt_result);
	}
}
