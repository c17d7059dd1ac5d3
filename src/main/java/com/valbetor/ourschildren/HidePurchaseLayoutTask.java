/*
 * Posted when startup checks fail before the purchase count loads. It hides both the loading
 * overlay and the whole purchase layout.
 */
package com.valbetor.ourschildren;

import android.view.View;
import android.widget.LinearLayout;

class HidePurchaseLayoutTask implements Runnable {

	final StorkCountLoadTask parent;

	HidePurchaseLayoutTask(final StorkCountLoadTask storkCountLoadTask) {
		super();
		parent = storkCountLoadTask;

	}

	@Override
	public void run() {
		parent.owner.loadingLayout.setVisibility(View.GONE);
		LinearLayout purchaseLayout = (LinearLayout) parent.owner
				.findViewById(R.id.purchase_layout);
		purchaseLayout.setVisibility(View.GONE);
	}
}
