/*
 * Hides the loading panel at the end of the web export branch, whether or not a link was opened or
 * shared.
 */
package com.valbetor.ourschildren;

import android.view.View;
import android.widget.LinearLayout;

class HideLoadingAfterShareTask implements Runnable {
	
	final ExportRunnable owner;
	
	HideLoadingAfterShareTask(final ExportRunnable owner) {
		this.owner = owner;
	}
  public void run() {
	  ((LinearLayout) (this.owner.activity.activity.findViewById(R.id.loading_porgress))).setVisibility(View.GONE);
  }
}
