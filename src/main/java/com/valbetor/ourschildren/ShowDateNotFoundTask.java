/*
 * Shows the date-not-found message dialog, which LoadingHost posts for status 2.
 */
package com.valbetor.ourschildren;

class ShowDateNotFoundTask implements Runnable {
	
	final LoadingHost owner;

	ShowDateNotFoundTask(final LoadingHost owner) {
		this.owner = owner;
	}
	public void run() {
	    this.owner.owner.activity.showMessageDialog(R.string.dialog_dont_finde_date_after_accept, false); 
	}
}
