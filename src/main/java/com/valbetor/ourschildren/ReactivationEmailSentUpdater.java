package com.valbetor.ourschildren;

import android.widget.Button;
import android.widget.TextView;

/**
 * Like the activation updater, but confirms that a reactivation email was sent.
 */
class ReactivationEmailSentUpdater implements Runnable {

	/**
	 * The registration task whose owner chain leads to the premium activity updated here.
	 */
	final RegisterAccountTask parent;
	private final String email;
	private final String code;

	ReactivationEmailSentUpdater(
			final RegisterAccountTask parent, final String inputEmail,
			final String newCode) {
		super();
		this.parent = parent;
		email = inputEmail;
		code = newCode;

	}

	/**
	 * The new code is stored and saved before the dialog opens, and the button then reads as
	 * reactivation for the next attempt.
	 */
	@Override
	public void run() {
		((TextView) parent.parent.owner
				.findViewById(R.id.premium_account)).setText(email);
		// The code generated for this request replaces the stored one and is persisted by save.
		parent.parent.owner.accountStore.email = email;
		parent.parent.owner.accountStore.code = code;
		parent.parent.owner.accountStore.save();
		((Button) parent.parent.owner
				.findViewById(R.id.Register))
				.setText(R.string.premium_reactivation);
		// Shown without a button listener, so closing the dialog triggers nothing more.
		parent.parent.owner.showLowPremiumDialog(
				R.string.premium_email_react_send, null);
	}
}
