/*
 * Posted when server verification fails; it only hides the loading overlay, and the purchase is
 * not consumed.
 */
package com.valbetor.ourschildren;

import android.view.View;

class VerifyFailedHideTask implements Runnable {

	final PurchaseVerifyTask parent;

	VerifyFailedHideTask(final PurchaseVerifyTask purchaseVerifyTask) {
		super();
		parent = purchaseVerifyTask;

	}

	@Override
	public void run() {
		parent.owner.loadingLayout.setVisibility(View.GONE);
	}
}
