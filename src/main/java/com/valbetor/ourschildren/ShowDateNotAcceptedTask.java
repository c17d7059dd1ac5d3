/*
 * Shows the date-not-accepted message on the Sex_Selection activity, reached through ResultRequestTask
 * and its WarningOkListener.
 */
package com.valbetor.ourschildren;

class ShowDateNotAcceptedTask implements Runnable {
	
	final ResultRequestTask owner;

	ShowDateNotAcceptedTask(final ResultRequestTask owner) {
		this.owner = owner;
	}
	public void run() {
		this.owner.owner.activity.showMessageDialog(R.string.dialog_server_dont_accept_date, false);
	}
}
