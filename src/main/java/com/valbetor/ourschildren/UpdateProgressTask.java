/*
 * Advances the shared progress bar as each non-empty section is finished.
 */
package com.valbetor.ourschildren;

import android.widget.ProgressBar;

class UpdateProgressTask implements Runnable {
	
	final ExportRunnable owner;
	
	UpdateProgressTask(final ExportRunnable owner) {
		
		this.owner = owner;
	}
  public void run() {
	  ProgressBar bar = (ProgressBar) (this.owner.activity.activity.findViewById(R.id.progressBar2));
	  // Uses integer math, multiplying before dividing. With 4 sections and index 2, this gives 25
	  // + 150 / 4 = 62.
	  bar.setProgress(25 + (owner.index * 75 / this.owner.activity.activity.resultGroups.size()));
  }
}
