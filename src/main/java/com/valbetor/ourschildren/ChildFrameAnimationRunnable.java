/*
 * Plays a frame animation in an ImageView. Each row of frames.childSelectImages holds a drawable
 * id and a delay in milliseconds. Each run shows the current frame at half size, advances
 * selection.animationFrame and reposts itself after that row's delay.
 */
package com.valbetor.ourschildren;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

class ChildFrameAnimationRunnable implements Runnable {
	final Sex_Selection selection;
	private final ChildTraitCatalog frames;
	private final ImageView imageView;

	ChildFrameAnimationRunnable(Sex_Selection selection, ChildTraitCatalog frames,
			ImageView imageView) {
		this.selection = selection;
		this.frames = frames;
		this.imageView = imageView;
		// Each help plays the animation from its first frame.
		selection.animationFrame = 0;
	}

	@Override
	public void run() {
		// The chain ends when the counter equals the row count. With 3 rows, the runs show frames
		// 0, 1 and 2, and the fourth run posts nothing.
		if (frames.childSelectImages.length != selection.animationFrame) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 2;
			Bitmap bitmap = BitmapFactory.decodeResource(
					selection.getResources(),
					frames.childSelectImages[selection.animationFrame][0],
					options);
			int waitTime = frames.childSelectImages[selection.animationFrame][1];

			if (bitmap != null) {
				imageView.setImageBitmap(bitmap);
			}

			selection.animationFrame++;
			imageView.postDelayed(this, waitTime);
		}
	}
}
