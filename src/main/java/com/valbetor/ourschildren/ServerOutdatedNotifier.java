/*
 * Posted when the server version check fails during registration; shows the matching dialog
 * without a button listener.
 */
package com.valbetor.ourschildren;

class ServerOutdatedNotifier implements Runnable {

	final RegisterAccountTask parent;

	ServerOutdatedNotifier(final RegisterAccountTask registerAccountTask) {
		super();
		parent = registerAccountTask;
	}

	@Override
	public void run() {
		parent.parent.owner.showLowPremiumDialog(
				R.string.dialog_server_not_actual_premium, null);
	}
}
