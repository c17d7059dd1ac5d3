/*
 * Hides the loading panel with GONE once the PDF is closed, as the last UI step of a local build.
 */
package com.valbetor.ourschildren;

import android.view.View;
import android.widget.LinearLayout;

class HideLoadingTask implements Runnable {
	
	final ExportRunnable owner;
	
	HideLoadingTask(final ExportRunnable owner) {
		
		this.owner = owner;
	}
  public void run() {
	  ((LinearLayout) (this.owner.activity.activity.findViewById(R.id.loading_porgress))).setVisibility(View.GONE);
  }
}
