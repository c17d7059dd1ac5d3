/*
 * Ends the flash by restoring the non-selected family image, then starts the chosen activity. It
 * passes the selection's family id, parent sex and free flag as the FamilyId, ParentSex and Free
 * extras.
 */
package com.valbetor.ourschildren;

import android.content.Intent;
import android.widget.ImageView;

class StartActivityRunnable implements Runnable {
  private final ImageView imageView;
  final SelectionFlashRunnable flashTask;
  private final Class intentActivity;

  StartActivityRunnable(SelectionFlashRunnable flashTask, ImageView imageView, Class intentActivity) {
	  this.flashTask = flashTask;
    this.imageView = imageView;
    this.intentActivity = intentActivity;
  }

  @Override
  public void run() {
    // The image is reset before the start, so no highlight remains when the user returns.
    imageView.setImageResource(R.drawable.family_nonselected);
    Intent intent = new Intent(flashTask.selection, intentActivity);
    intent.putExtra("FamilyId", flashTask.selection.familyId);
    intent.putExtra("ParentSex", flashTask.selection.sex);
    intent.putExtra("Free", flashTask.selection.free);

    flashTask.selection.startActivity(intent);
  }

}
