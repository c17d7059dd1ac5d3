package com.valbetor.ourschildren;

import android.os.Handler;
import android.widget.TextView;

import java.security.SecureRandom;

/**
 * Registers the account with the server and posts the outcome to the UI.
 */
class RegisterAccountTask implements Runnable {

	final RegisterAccountDialogListener parent;
	private final Handler handler;
	private final TextView view;

	RegisterAccountTask(
			final RegisterAccountDialogListener registerAccountDialogListener,
			final Handler updateHandler, final TextView emailView) {
		super();
		parent = registerAccountDialogListener;
		handler = updateHandler;
		view = emailView;

	}

	@Override
	public void run() {
		final FamilyApiClient apiClient = new FamilyApiClient(
				parent.owner);

		// Each failed check posts one notice and stops before any registration.
		if (!apiClient.isServerReachable()) {
			handler.post(new ServerOfflineNotifier(
					this));
			// Canceling
			return;
		}

		if (!apiClient.isServerVersionValid()) {
			handler.post(new ServerOutdatedNotifier(
					this));
			// Canceling
			return;
		}

		// Email is lower-cased so differently cased input maps to one account.
		String inputEmail = view.getText().toString().toLowerCase();
		// The account code is derived from an unpredictable seed
		String newCode = apiClient.md5Hex(String.valueOf(new SecureRandom()
				.nextLong() & Long.MAX_VALUE)).substring(0, 16);
		int result = apiClient.registerAccount(inputEmail,
				newCode);

		// Results other than 0, 1 and 2 post nothing.
		if (result == 0) { // Success, not registered before
			// Update dialog with correct values for next step
			handler.post(new ActivationEmailSentUpdater(
					this, inputEmail, newCode));

		} else if (result == 1) { // Success, reactivation email sent
			// Update dialog with correct values for next step
			handler.post(new ReactivationEmailSentUpdater(
					this, inputEmail, newCode));

		} else if (result == 2) { // Sent too fast
			handler.post(new EmailSendTooFastNotifier(
					this));
		}
	}
}
