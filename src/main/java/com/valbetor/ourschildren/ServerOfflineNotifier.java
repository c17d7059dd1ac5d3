/*
 * Posted when the registration task finds the server unreachable; shows the server offline dialog
 * without a button listener.
 */
package com.valbetor.ourschildren;

class ServerOfflineNotifier implements Runnable {

	final RegisterAccountTask parent;

	ServerOfflineNotifier(
			final RegisterAccountTask registerAccountTask) {
		super();
		parent = registerAccountTask;

	}

	@Override
	public void run() {
		parent.parent.owner.showLowPremiumDialog(
				R.string.dialog_server_offline, null);
	}
}
