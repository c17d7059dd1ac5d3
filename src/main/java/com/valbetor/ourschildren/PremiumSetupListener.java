package com.valbetor.ourschildren;

import com.valbetor.ourschildren.billing.util.BillingResult;
import com.valbetor.ourschildren.billing.util.OnSetupFinishedListener;

/**
 * Reports billing setup failures; on success passes the public key to the helper and queries the
 * inventory, so owned purchases are restored.
 */
class PremiumSetupListener implements OnSetupFinishedListener {

	final Premium_Activity owner;

	PremiumSetupListener(final Premium_Activity premium_Activity) {
		super();
		owner = premium_Activity;

	}

	@Override
	public void onSetupFinished(final BillingResult result) {
		if (!result.isSuccess()) {
			// Oh noes, there was a problem.
			if (result.getResponse() == 3) {
				owner.showError(owner
						.getString(R.string.premium_error_billing_unavailable));
				return;
			} else {
				owner.showError(owner.getString(R.string.premium_error_settingup)
						+ " " + result);
				return;
			}
		}

		// Have we been disposed of in the meantime? If so, quit.
		if (owner.billingHelper == null) {
			return;
		}

		owner.billingHelper.setPublicKey(owner.publicKey);
		owner.billingHelper.queryInventoryAsync(owner.consumeCallback);
	}
}
