/*
 * Posted when a promo code is accepted; shows the activated dialog with a listener that syncs the
 * account when a button is pressed.
 */
package com.valbetor.ourschildren;

class PromoActivatedTask implements Runnable {

	final PromoCodeRedeemTask parent;

	PromoActivatedTask(final PromoCodeRedeemTask promoCodeRedeemTask) {
		super();
		parent = promoCodeRedeemTask;
	}

	@Override
	public void run() {
		PromoActivatedDialogListener listener = new PromoActivatedDialogListener(this);
		parent.parent.owner.showLowPremiumDialog(
				R.string.premium_promo_activated, listener);
	}
}
