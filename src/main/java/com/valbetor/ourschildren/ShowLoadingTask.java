/*
 * Shows the loading panel and sets its progress bar to 0. ExportRunnable posts it before
 * building a PDF, ahead of SetProgressStartTask.
 */
package com.valbetor.ourschildren;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

class ShowLoadingTask implements Runnable {
	
	final ExportRunnable owner;
	
	ShowLoadingTask(final ExportRunnable owner) {
		
		this.owner = owner;
	}
	
  public void run() {
	  
	  ((LinearLayout) (this.owner.activity.activity.findViewById(R.id.loading_porgress))).setVisibility(View.VISIBLE);
	  ProgressBar bar = (ProgressBar) (this.owner.activity.activity.findViewById(R.id.progressBar2));
	  bar.setProgress(0);
	  // The bar is made visible again because ShowConnectingTask hides this same view.
	  bar.setVisibility(View.VISIBLE);
  }
}
