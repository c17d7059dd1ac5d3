/*
 * Posted from the verify thread when startup checks fail, so the loading overlay is hidden on the
 * handler's thread.
 */
package com.valbetor.ourschildren;

import android.view.View;

class HideProgressTask implements Runnable {

	final PurchaseVerifyTask parent;

	HideProgressTask(final PurchaseVerifyTask purchaseVerifyTask) {
		super();
		parent = purchaseVerifyTask;

	}

	@Override
	public void run() {
		parent.owner.loadingLayout.setVisibility(View.GONE);
	}
}
