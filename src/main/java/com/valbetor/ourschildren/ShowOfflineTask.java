/*
 * Replaces the loading panel's label with the offline string and leaves the panel's visibility and
 * the progress bar unchanged.
 */
package com.valbetor.ourschildren;

import android.app.Activity;
import android.widget.TextView;

class ShowOfflineTask implements Runnable {
	
	final FamilyApiClient owner;
	
	private final Activity activity;
	
	ShowOfflineTask(final FamilyApiClient owner, final Activity activity) {
		
		this.owner = owner;
		this.activity = activity;
	}
  public void run() {
	  ((TextView) activity.findViewById(R.id.lp_textView1)).setText(R.string.dialog_server_offline);	  
  }
}
