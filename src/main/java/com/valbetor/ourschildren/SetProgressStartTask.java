/*
 * Sets the shared progress bar to 25 once the cover pages are written, and UpdateProgressTask
 * fills the remaining 75 as sections finish.
 */
package com.valbetor.ourschildren;

import android.widget.ProgressBar;

class SetProgressStartTask implements Runnable {
	
	final ExportRunnable owner;
	
	SetProgressStartTask(final ExportRunnable owner) {
		
		this.owner = owner;
	}
  public void run() {
	  ProgressBar bar = (ProgressBar) (this.owner.activity.activity.findViewById(R.id.progressBar2));
	  bar.setProgress(25);
  }
}
