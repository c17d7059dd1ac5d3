package com.valbetor.ourschildren;

/**
 * Shows the server-version dialog on the UI thread.
 */
class NotPremiumNotifier implements Runnable {

	final ServerKeyCheckTask parent;

	NotPremiumNotifier(final ServerKeyCheckTask serverKeyCheckTask) {
		super();
		parent = serverKeyCheckTask;
	}

	@Override
	public void run() {
		parent.parent.owner.showLowPremiumDialog(
				R.string.dialog_server_not_actual_premium, null);
	}
}
