/*
 * Posted when server verification flags a purchase as cheating. It hides the loading overlay,
 * starts consuming the purchase through the billing helper, and shows a dialog whose button closes
 * the activity.
 */
package com.valbetor.ourschildren;

import android.view.View;

import com.valbetor.ourschildren.billing.util.Purchase;

class CheaterDetectedTask implements Runnable {

	final PurchaseVerifyTask parent;
	private final Purchase purchase;

	CheaterDetectedTask(final PurchaseVerifyTask purchaseVerifyTask,
			final Purchase purchase) {
		super();
		parent = purchaseVerifyTask;
		this.purchase = purchase;

	}

	@Override
	public void run() {
		parent.owner.loadingLayout.setVisibility(View.GONE);

		// Consumption starts before the dialog appears, so it does not depend on the user pressing
		// a button.
		parent.owner.billingHelper.consumeAsync(purchase,
				parent.owner.queryCallback);

		// Puts up a dialog
		CheaterDialogListener listener = new CheaterDialogListener(this);

		parent.owner.showLowPremiumDialog(
				R.string.premium_cheater, listener);
	}
}
