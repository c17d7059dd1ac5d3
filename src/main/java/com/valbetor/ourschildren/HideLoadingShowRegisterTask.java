/*
 * Hides the loading panel and then shows the need-register dialog, so the panel is gone when the
 * dialog appears. It makes the same dialog call as ShowRegisterPremiumTask.
 */
package com.valbetor.ourschildren;

import android.app.Activity;
import android.view.View;

class HideLoadingShowRegisterTask implements Runnable {
	
	final FamilyApiClient owner;
	
	private final Activity activity;
	
	HideLoadingShowRegisterTask(final FamilyApiClient owner, final Activity activity) {
		
		this.owner = owner;
		this.activity = activity;
	}
  public void run() {
	  
	  activity.findViewById(R.id.loading_porgress).setVisibility(View.GONE);
	  
	  this.owner.showDialog(activity, R.string.premium_dialog_need_register, true, null);
  }
}
