/*
 * Sets an ImageView's picture to one drawable resource when run. SelectionFlashRunnable posts it
 * so the change happens on the view's thread.
 */
package com.valbetor.ourschildren;

import android.widget.ImageView;

class ImageResourceRunnable implements Runnable {
  private final ImageView imageView;
  final SelectionFlashRunnable flashTask;

  private final int imageResId;

  ImageResourceRunnable(SelectionFlashRunnable flashTask, ImageView imageView, int imageResId) {
	  this.flashTask = flashTask;
    this.imageView = imageView;
    this.imageResId = imageResId;
  }

  @Override
  public void run() {
    imageView.setImageResource(imageResId);
  }
}
