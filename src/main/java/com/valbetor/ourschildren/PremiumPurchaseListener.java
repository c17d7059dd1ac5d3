/*
 * Handles the result of a purchase flow. Failures show an error and restore the selected button.
 * Acknowledged premium SKUs go to the activity's purchase thread. An acknowledged ads_disable
 * purchase marks the payment pending and disables its button.
 */
package com.valbetor.ourschildren;

import android.view.View;

import com.valbetor.ourschildren.billing.util.BillingResult;
import com.valbetor.ourschildren.billing.util.OnPurchaseFinishedListener;
import com.valbetor.ourschildren.billing.util.Purchase;

class PremiumPurchaseListener implements OnPurchaseFinishedListener {

	final Premium_Activity owner;

	PremiumPurchaseListener(final Premium_Activity premium_Activity) {
		super();
		owner = premium_Activity;

	}

	@Override
	public void onPurchaseFinished(final BillingResult result,
			final Purchase purchase) {
		try {
			// if we were disposed of in the meantime, quit.
			if (owner.billingHelper == null) {
				return;
			}

			if (result.isFailure()) {
				owner.showError("Error purchasing: " + result);

				// The selected button is re-enabled and cleared so another purchase can be
				// started.
				if (owner.selectedStorkButton != null) {
					owner.selectedStorkButton.setEnabled(true);
					owner.selectedStorkButton = null;
				}
				owner.loadingLayout.setVisibility(View.GONE);

				return;
			}

			// A purchase that acknowledgePurchase rejects stops here, before any SKU handling.
			if (!owner.acknowledgePurchase(purchase)) {
				owner.showError(owner.getString(R.string.premium_error_purchasing) + " " + result);
				return;
			}

			String sku = purchase.getSku();

			if (sku.equals("a.premium")
					|| sku.equals("a.premium_6")
					|| sku.equals("a.premium_9")
					|| sku.equals("a.premium_12")

			) {
				owner.runPurchaseThread(purchase);
			}

			if (sku.equals("ads_disable")) {
				owner.paymentPending = true;
				owner.adsDisableButton
						.setEnabled(owner.paymentPending ? false : true);
				owner.loadingLayout.setVisibility(View.GONE);
			}
		} catch (Exception ex) {
			ex.printStackTrace();

		}
	}
}
