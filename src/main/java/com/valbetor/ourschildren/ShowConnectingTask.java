/*
 * Puts the loading panel into a text-only state for a server connection. The panel is made
 * visible, the progress bar is hidden with GONE, and the label shows the connecting string.
 */
package com.valbetor.ourschildren;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

class ShowConnectingTask implements Runnable {
	
	final FamilyApiClient owner;
	
	private final Activity activity;
	
	ShowConnectingTask(final FamilyApiClient owner, final Activity activity) {
		
		this.owner = owner;
		this.activity = activity;
	}
  public void run() {
	  
	  ((LinearLayout) activity.findViewById(R.id.loading_porgress)).setVisibility(View.VISIBLE);
	  
	  ProgressBar bar = (ProgressBar) activity.findViewById(R.id.progressBar2);
	  // ShowLoadingTask makes this bar visible again for the next PDF build.
	  bar.setVisibility(View.GONE);
	  
	  ((TextView) activity.findViewById(R.id.lp_textView1)).setText(R.string.dialog_server_connection);
  }
}
