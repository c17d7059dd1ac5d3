package com.valbetor.ourschildren;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

class FrameAnimationRunnable implements Runnable {
  private final ImageView imageView;
  final Family_Selection selection;

  FrameAnimationRunnable(Family_Selection selection, ImageView imageView) {
	  this.selection = selection;
    this.imageView = imageView;
    // Each help plays the animation from its first frame.
    selection.animationFrame = 0;
  }

  @Override
  public void run() {
    // The animation stops once counter reaches the frame count. Each call shows one frame and then
    // schedules itself again.
    if (selection.optionValues.familyAnimationFrames.length != selection.animationFrame) {
    	BitmapFactory.Options options = new BitmapFactory.Options();
    	// Frames are decoded at half width and half height, so each one uses a quarter of the
    	// memory.
    	options.inSampleSize = 2;
    	// each frame holds a drawable id and the delay before the next frame
    	Bitmap bt = BitmapFactory.decodeResource(selection.getResources(), selection.optionValues.familyAnimationFrames[selection.animationFrame][0], options);
    	int delay = selection.optionValues.familyAnimationFrames[selection.animationFrame][1];

    	// When decoding fails, the previous frame stays on screen but the counter still moves on.
    	if (bt != null) imageView.setImageBitmap(bt);
    	selection.animationFrame++;
      imageView.postDelayed(this, delay);
    }
  }
}
