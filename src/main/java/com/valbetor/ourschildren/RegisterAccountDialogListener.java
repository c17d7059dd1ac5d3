/*
 * Dialog button handler that starts account registration for the email in the given text view on a
 * new thread. The Handler created on the clicking thread lets the task post its dialog updates
 * back there.
 */
package com.valbetor.ourschildren;

import android.content.DialogInterface;
import android.os.Handler;
import android.widget.TextView;

class RegisterAccountDialogListener implements android.content.DialogInterface.OnClickListener {


	private final TextView view;
	final Premium_Activity owner;

	RegisterAccountDialogListener(
			final Premium_Activity premium_Activity,
			final TextView emailView) {
		super();
		owner = premium_Activity;
		view = emailView;

	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		try {
			final Handler updateHandler = new Handler();
			final Thread t = new Thread(new RegisterAccountTask(
					this, updateHandler, view));
			t.start();

		} catch (final Exception ex) {
			ex.printStackTrace();
		}
	}
}
