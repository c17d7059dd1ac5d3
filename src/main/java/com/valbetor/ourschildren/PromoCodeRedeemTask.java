/*
 * Background task that redeems the typed promo code. It runs the client's startup checks and sends
 * the code. It then posts one dialog task to the handler by result: 0 activated, 1 not activated,
 * 2 already activated.
 */
package com.valbetor.ourschildren;

import android.os.Handler;
import android.widget.TextView;

class PromoCodeRedeemTask implements Runnable {

	final PromoCodeDialogListener parent;
	private final Handler handler;
	private final TextView view;

	PromoCodeRedeemTask(final PromoCodeDialogListener promoCodeDialogListener,
			final Handler handler, final TextView findViewById) {
		super();
		parent = promoCodeDialogListener;
		this.handler = handler;
		view = findViewById;

	}

	@Override
	public void run() {
		final FamilyApiClient apiClient = new FamilyApiClient(
				parent.owner);

		// The task stops here when the checks fail; runStartupChecks is given the handler.
		if (!apiClient.runStartupChecks(handler, parent.owner)) {
			return;
		}

		int result = apiClient.redeemPromo(view.getText()
				.toString());

		// A result other than 0, 1 or 2 posts nothing.
		if (result == 0) {
			// Code activated
			handler.post(new PromoActivatedTask(this));

		} else if (result == 1) { // Code failed
			handler.post(new PromoNotActivatedTask(this));

		} else if (result == 2) { // Already activated
			handler.post(new PromoAlreadyActivatedTask(
					this));
		}
	}
}
