/*
 * Hides the loading panel and then shows the banned dialog with false, so the panel is gone when
 * the dialog appears. It follows the same pattern as the register and activate tasks.
 */
package com.valbetor.ourschildren;

import android.app.Activity;
import android.view.View;

class HideLoadingShowBannedTask implements Runnable {
	
	final FamilyApiClient owner;
	
	private final Activity activity;
	
	HideLoadingShowBannedTask(final FamilyApiClient owner, final Activity activity) {
		
		this.owner = owner;
		this.activity = activity;
	}
  public void run() {
	  
	  activity.findViewById(R.id.loading_porgress).setVisibility(View.GONE);
	  
	  this.owner.showDialog(activity, R.string.premium_has_banned, false, null);
  }
}
