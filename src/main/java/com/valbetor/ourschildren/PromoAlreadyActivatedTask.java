/*
 * Posted when the server reports that the promo code is already activated; shows a dialog without
 * a button listener.
 */
package com.valbetor.ourschildren;

class PromoAlreadyActivatedTask implements Runnable {

	final PromoCodeRedeemTask parent;

	PromoAlreadyActivatedTask(final PromoCodeRedeemTask promoCodeRedeemTask) {
		super();
		parent = promoCodeRedeemTask;
	}

	@Override
	public void run() {
		parent.parent.owner.showLowPremiumDialog(
				R.string.premium_promo_hasbeenactivated, null);
	}
}
