package com.valbetor.ourschildren;

/**
 * Tells the user that another email was requested too soon.
 */
class EmailSendTooFastNotifier implements Runnable {

	final ServerKeyCheckTask parent;

	EmailSendTooFastNotifier(
			final ServerKeyCheckTask serverKeyCheckTask) {
		super();
		parent = serverKeyCheckTask;

	}

	@Override
	public void run() {
		parent.parent.owner.showLowPremiumDialog(
				R.string.premium_email_very_fast, null);
	}
}
