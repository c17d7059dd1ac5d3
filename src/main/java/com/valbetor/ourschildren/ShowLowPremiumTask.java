/*
 * Shows the low-premium dialog, which ResultRequestTask posts for status 4.
 */
package com.valbetor.ourschildren;

class ShowLowPremiumTask implements Runnable {
	
	final ResultRequestTask owner;

	ShowLowPremiumTask(final ResultRequestTask owner) {
		this.owner = owner;
	}
	public void run() {
	    this.owner.owner.activity.showLowPremiumDialog();
	}
}
