/*
 * First step of the selection flash: sets the given drawable resource on the ImageView when the
 * post runs.
 */
package com.valbetor.ourschildren;

import android.widget.ImageView;

class SetImageResourceRunnable implements Runnable {
	final FlashSelectionRunnable task;
	private final ImageView view;
	private final int resId;

	SetImageResourceRunnable(FlashSelectionRunnable task, ImageView view,
			int resId) {
		this.task = task;
		this.view = view;
		this.resId = resId;
	}

	@Override
	public void run() {
		view.setImageResource(resId);
	}
}
