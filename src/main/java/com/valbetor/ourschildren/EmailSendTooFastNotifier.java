/*
 * Posted when registration reports that the email was sent too soon after an earlier one; it shows
 * a dialog saying so.
 */
package com.valbetor.ourschildren;

class EmailSendTooFastNotifier implements Runnable {

	final RegisterAccountTask parent;

	EmailSendTooFastNotifier(
			final RegisterAccountTask registerAccountTask) {
		super();
		parent = registerAccountTask;

	}

	@Override
	public void run() {
		parent.parent.owner.showLowPremiumDialog(
				R.string.premium_email_very_fast, null);
	}
}
