/*
 * Background task that checks a purchase with the server. It first posts a task that disables the
 * SKU's button and then runs the startup checks. It sends the purchase details and posts a
 * success, failure or cheater task to the handler by result.
 */
package com.valbetor.ourschildren;

import android.os.Handler;

import com.valbetor.ourschildren.billing.util.Purchase;

class PurchaseVerifyTask implements Runnable {

	final Premium_Activity owner;
	private final Purchase purchase;
	private final Handler handler;

	PurchaseVerifyTask(final Premium_Activity premium_Activity,
			final Purchase purchase, final Handler handler) {
		super();
		owner = premium_Activity;
		this.purchase = purchase;
		this.handler = handler;

	}

	@Override
	public void run() {
		final FamilyApiClient apiClient = new FamilyApiClient(
				owner);

		String sku = purchase.getSku();
		// The button is disabled before the network checks, so it stays off while verification
		// runs.
		handler.post(new DisableSkuButtonTask(
				this, sku));

		// When the checks fail, only the overlay is hidden.
		if (!apiClient.runStartupChecks(handler, owner)) {
			handler.post(new HideProgressTask(this));
			return;
		}

		int result = apiClient.verifyPurchase(
				purchase.getItemType(), purchase.getOrderId(),
				purchase.getSignature(), purchase.getSku(),
				purchase.getToken());

		// A result other than 0, 1 or 2 posts nothing further.
		if (result == 0) { // Ok, consume
			handler.post(new PurchaseSuccessTask(
					this, purchase));

		} else if (result == 1) { // Failed to verify
			handler.post(new VerifyFailedHideTask(this));

		} else if (result == 2) { // Cheater
			handler.post(new CheaterDetectedTask(this,
					purchase));
		}

	}
}
