/*
 * Flashes the chosen highlight on the family image, then opens the target screen. It posts the
 * image change, blocks its running thread for 250 ms, then posts a StartActivityRunnable.
 */
package com.valbetor.ourschildren;

import android.widget.ImageView;

class SelectionFlashRunnable implements Runnable  {
	  private final int imageResId;

	  private final Class intentActivity;
	  final Family_Selection selection;
	 
  SelectionFlashRunnable(Family_Selection selection, int imageResId, Class intentActivity) {
	  this.selection = selection;
    this.imageResId = imageResId;
    
    this.intentActivity = intentActivity;   
  }

  @Override
  public void run() {
    ImageView imageView = (ImageView) selection.findViewById(R.id.FamilySelectImage);
    imageView.post(new ImageResourceRunnable(this, imageView, imageResId));
    try {
      // An interrupted sleep is only logged, and the screen still opens, just sooner.
      Thread.sleep(250);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
    imageView.post(new StartActivityRunnable(this, imageView, intentActivity));   
  }

}
