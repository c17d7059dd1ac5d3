package com.valbetor.ourschildren;

/**
 * Shows the server-offline dialog on the UI thread.
 */
class ServerOfflineNotifier implements Runnable {

	final ServerKeyCheckTask parent;

	ServerOfflineNotifier(
			final ServerKeyCheckTask serverKeyCheckTask) {
		super();
		parent = serverKeyCheckTask;

	}

	@Override
	public void run() {
		parent.parent.owner.showLowPremiumDialog(
				R.string.dialog_server_offline, null);
	}
}
