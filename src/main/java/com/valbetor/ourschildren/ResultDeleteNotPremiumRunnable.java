package com.valbetor.ourschildren;

/**
 * Prompts for upgrade before a delete can proceed.
 */
class ResultDeleteNotPremiumRunnable implements Runnable {
	final ResultDeleteTask parent;
	
	ResultDeleteNotPremiumRunnable(ResultDeleteTask parent) {
		this.parent = parent;
	}

	public void run() {
		// The false flag is passed through unchanged to showPremiumDialog.
		this.parent.activity.showPremiumDialog(R.string.dialog_server_not_actual_premium, false);
	}
}
