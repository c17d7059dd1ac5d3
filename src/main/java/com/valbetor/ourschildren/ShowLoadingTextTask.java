/*
 * Changes the loading panel's label to the server-loading string. It only sets the text and does
 * not touch visibility or the progress bar.
 */
package com.valbetor.ourschildren;

import android.app.Activity;
import android.widget.TextView;

class ShowLoadingTextTask implements Runnable {
	
	final FamilyApiClient owner;
	
	private final Activity activity;
	
	ShowLoadingTextTask(final FamilyApiClient owner, final Activity activity) {
		
		this.owner = owner;
		this.activity = activity;
	}
  public void run() {
	  
	  ((TextView) activity.findViewById(R.id.lp_textView1)).setText(R.string.dialog_server_loading);
  }
}
