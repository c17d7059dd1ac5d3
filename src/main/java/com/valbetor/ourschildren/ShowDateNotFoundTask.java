/*
 * Shows the date-not-found message dialog, which ResultRequestTask posts for status 2.
 */
package com.valbetor.ourschildren;

class ShowDateNotFoundTask implements Runnable {
	
	final ResultRequestTask owner;

	ShowDateNotFoundTask(final ResultRequestTask owner) {
		this.owner = owner;
	}
	public void run() {
	    this.owner.owner.activity.showMessageDialog(R.string.dialog_dont_finde_date_after_accept, false); 
	}
}
