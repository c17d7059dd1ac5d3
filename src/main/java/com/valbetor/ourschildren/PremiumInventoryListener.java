/*
 * Receives the inventory query result. It stops early if the billing helper was cleared or the
 * query failed, showing an error in the second case. It then decides whether an ads_disable
 * payment is pending and passes the purchase for each of the four premium SKUs to the activity.
 */
package com.valbetor.ourschildren;

import com.valbetor.ourschildren.billing.util.BillingResult;
import com.valbetor.ourschildren.billing.util.ConsumeCallback;
import com.valbetor.ourschildren.billing.util.Inventory;
import com.valbetor.ourschildren.billing.util.Purchase;

class PremiumInventoryListener implements ConsumeCallback {

	final Premium_Activity owner;

	PremiumInventoryListener(final Premium_Activity premium_Activity) {
		super();
		owner = premium_Activity;

	}

	@Override
	public void onQueryInventoryFinished(final BillingResult result,
			final Inventory inventory) {
		try {

			// Have we been disposed of in the meantime? If so, quit.
			if (owner.billingHelper == null) {
				return;
			}

			// Is it a failure?
			if (result.isFailure()) {
				owner.showError(owner
						.getString(R.string.premium_error_query_inventory)
						+ " " + result);
				return;
			}

			Purchase pending = inventory.getPurchase("ads_disable");
			// paymentPending is true only when an ads_disable purchase exists and
			// acknowledgePurchase accepts it; the && skips acknowledgment when there is no such
			// purchase.
			owner.paymentPending = pending != null
					&& owner.acknowledgePurchase(pending);
			owner.adsDisableButton.setEnabled(!owner.paymentPending);

			// Each premium SKU is passed on whether or not the inventory holds a purchase for it.
			owner.handlePurchaseResult(inventory
					.getPurchase("a.premium"));
			owner.handlePurchaseResult(inventory
					.getPurchase("a.premium_6"));
			owner.handlePurchaseResult(inventory
					.getPurchase("a.premium_9"));
			owner.handlePurchaseResult(inventory
					.getPurchase("a.premium_12"));
		} catch (Exception ex) {
			ex.printStackTrace();

		}
	}
}
