/*
 * Flashes the selected image, then continues the flow. The first post sets imageResId on the
 * ImageView. After a 250 ms sleep, which blocks whichever thread calls run, a second post restores
 * the blank image and proceeds with sexCode.
 */
package com.valbetor.ourschildren;

import android.widget.ImageView;

class FlashSelectionRunnable implements Runnable {
	final Sex_Selection selection;
	private final int imageResId;
	private final int sexCode;

	FlashSelectionRunnable(Sex_Selection selection, int imageResId, int sexCode) {
		this.selection = selection;
		this.imageResId = imageResId;
		this.sexCode = sexCode;
	}

	@Override
	public void run() {
		ImageView imageView = (ImageView) selection
				.findViewById(R.id.ChildSelectSelectImage);
		imageView.post(new SetImageResourceRunnable(this, imageView,
				imageResId));

		try {
			Thread.sleep(250);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		imageView.post(new ResetAndProceedRunnable(this, imageView, sexCode));
	}
}
