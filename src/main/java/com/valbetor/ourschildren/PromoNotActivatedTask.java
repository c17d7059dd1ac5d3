/*
 * Posted when the server rejects the promo code; shows the not activated dialog without a button
 * listener.
 */
package com.valbetor.ourschildren;

class PromoNotActivatedTask implements Runnable {

	final PromoCodeRedeemTask parent;

	PromoNotActivatedTask(final PromoCodeRedeemTask promoCodeRedeemTask) {
		super();
		parent = promoCodeRedeemTask;
	}

	@Override
	public void run() {
		parent.parent.owner.showLowPremiumDialog(
				R.string.premium_promo_notactivated, null);
	}
}
