/*
 * Posted with the purchase count fetched in the background; it writes the count into the count
 * text and then hides the loading overlay.
 */
package com.valbetor.ourschildren;

import android.view.View;

class ShowStorkCountTask implements Runnable {

	final StorkCountLoadTask parent;
	private final int count;

	ShowStorkCountTask(final StorkCountLoadTask storkCountLoadTask,
			final int count) {
		super();
		parent = storkCountLoadTask;
		this.count = count;

	}

	@Override
	public void run() {
		parent.owner.currentStorkText.setText(String.valueOf(count));
		parent.owner.loadingLayout.setVisibility(View.GONE);
	}
}
