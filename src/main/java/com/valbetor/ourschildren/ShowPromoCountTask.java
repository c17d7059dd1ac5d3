package com.valbetor.ourschildren;

import android.view.View;

/**
 * Shows the server's count and hides loading.
 */
class ShowPromoCountTask implements Runnable {

	final InventoryLoadTask parent;
	private final int count;

	ShowPromoCountTask(final InventoryLoadTask inventoryLoadTask,
			final int count) {
		super();
		parent = inventoryLoadTask;
		this.count = count;

	}

	@Override
	public void run() {
		parent.owner.currentStorkText.setText(String.valueOf(count));
		parent.owner.loadingLayout.setVisibility(View.GONE);
	}
}
