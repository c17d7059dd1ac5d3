/*
 * Dialog button handler that starts promo code redemption on a new thread. The Handler made here
 * is bound to the clicking thread's looper, so results posted by the task run back on that thread.
 */
package com.valbetor.ourschildren;

import android.content.DialogInterface;
import android.os.Handler;
import android.widget.TextView;

class PromoCodeDialogListener implements android.content.DialogInterface.OnClickListener {

	final Premium_Activity owner;
	private final TextView view;

	PromoCodeDialogListener(final Premium_Activity premium_Activity,
			final TextView findViewById) {
		super();
		owner = premium_Activity;
		view = findViewById;

	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		try {
			// A Handler created with no arguments needs a Looper on the current thread; click
			// callbacks run on the UI thread, which has one.
			final Handler updateHandler = new Handler();
			final Thread t = new Thread(new PromoCodeRedeemTask(
					this, updateHandler, view));
			t.start();

		} catch (final Exception ex) {
			ex.printStackTrace();
		}
	}
}
