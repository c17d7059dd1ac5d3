/*
 * Shows the low-premium dialog, which LoadingHost posts for status 4.
 */
package com.valbetor.ourschildren;

class ReloadTask implements Runnable {
	
	final LoadingHost owner;

	ReloadTask(final LoadingHost owner) {
		this.owner = owner;
	}
	public void run() {
	    this.owner.owner.activity.showLowPremiumDialog();
	}
}
