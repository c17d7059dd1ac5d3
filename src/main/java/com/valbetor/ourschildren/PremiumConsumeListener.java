/*
 * Handles the end of a consume call. On success it re-enables the button for the consumed SKU and
 * syncs the account, then it hides the loading overlay. Exceptions are printed here rather than
 * passed back to the billing code.
 */
package com.valbetor.ourschildren;

import android.view.View;

import com.valbetor.ourschildren.billing.util.BillingResult;
import com.valbetor.ourschildren.billing.util.OnConsumeFinishedListener;
import com.valbetor.ourschildren.billing.util.Purchase;

class PremiumConsumeListener implements OnConsumeFinishedListener {

	final Premium_Activity owner;

	PremiumConsumeListener(final Premium_Activity premium_Activity) {
		super();
		owner = premium_Activity;

	}

	@Override
	public void onConsumeFinished(final Purchase purchase,
			final BillingResult result) {
		try {
			if (result.isSuccess()) {
				// Re-enable the button of the consumed SKU
				String sku = purchase.getSku();

				if (sku.equals("a.premium")) {
					owner.stork3Button.setEnabled(true);
				}

				if (sku.equals("a.premium_6")) {
					owner.stork6Button.setEnabled(true);
				}

				if (sku.equals("a.premium_9")) {
					owner.stork9Button.setEnabled(true);
				}

				if (sku
						.equals("a.premium_12")) {
					owner.stork12Button.setEnabled(true);
				}

				// The account is synced only after a successful consume, once the button states
				// are restored.
				owner.syncAccount();
			}
			owner.loadingLayout.setVisibility(View.GONE);
		} catch (Exception ex) {
			ex.printStackTrace();

		}
	}
}
