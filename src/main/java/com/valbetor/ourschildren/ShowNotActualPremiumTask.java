/*
 * Shows the not-actual premium dialog through FamilyApiClient.showDialog with false and null,
 * without hiding the loading panel first.
 */
package com.valbetor.ourschildren;

import android.app.Activity;

class ShowNotActualPremiumTask implements Runnable {
	
	final FamilyApiClient owner;
	
	private final Activity activity;
	
	ShowNotActualPremiumTask(final FamilyApiClient owner, final Activity activity) {
		
		this.owner = owner;
		this.activity = activity;
	}
  public void run() {
	  
	  this.owner.showDialog(activity, R.string.dialog_server_not_actual_premium, false, null);
	  
  }
}
