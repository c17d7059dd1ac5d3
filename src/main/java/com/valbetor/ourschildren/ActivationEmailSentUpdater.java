/*
 * Runs on the handler's thread after a first-time registration succeeds. It puts the email in the
 * account field, stores the email and the new code in the account store and saves them, relabels
 * the register button for reactivation, and shows the email-sent dialog.
 */
package com.valbetor.ourschildren;

import android.widget.Button;
import android.widget.TextView;

class ActivationEmailSentUpdater implements Runnable {

	final RegisterAccountTask parent;
	private final String email;
	private final String code;

	ActivationEmailSentUpdater(
			final RegisterAccountTask parent, final String inputEmail,
			final String newCode) {
		super();
		this.parent = parent;
		email = inputEmail;
		code = newCode;

	}

	@Override
	public void run() {
		((TextView) parent.parent.owner
				.findViewById(R.id.premium_account)).setText(email);
		parent.parent.owner.accountStore.email = email;
		parent.parent.owner.accountStore.code = code;
		// The code is saved before the dialog opens, so it is persisted however the dialog is
		// closed.
		parent.parent.owner.accountStore.save();
		((Button) parent.parent.owner
				.findViewById(R.id.Register))
				.setText(R.string.premium_reactivation);
		parent.parent.owner.showLowPremiumDialog(
				R.string.premium_email_send, null);
	}
}
