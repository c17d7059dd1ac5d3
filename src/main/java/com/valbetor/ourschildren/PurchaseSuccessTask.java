/*
 * Posted when the server verifies a purchase. It hides the loading overlay and starts consuming
 * the purchase, and the activity's query callback receives the result.
 */
package com.valbetor.ourschildren;

import android.view.View;

import com.valbetor.ourschildren.billing.util.Purchase;

class PurchaseSuccessTask implements Runnable {

	final PurchaseVerifyTask parent;
	private final Purchase purchase;

	PurchaseSuccessTask(final PurchaseVerifyTask purchaseVerifyTask,
			final Purchase purchase) {
		super();
		parent = purchaseVerifyTask;
		this.purchase = purchase;

	}

	@Override
	public void run() {
		parent.owner.loadingLayout.setVisibility(View.GONE);

		parent.owner.billingHelper.consumeAsync(purchase,
				parent.owner.queryCallback);
	}
}
