/*
 * Asks the owning FamilyApiClient to show the need-register dialog, passing true where the
 * activate, banned and not-actual tasks pass false.
 */
package com.valbetor.ourschildren;

import android.app.Activity;

class ShowRegisterPremiumTask implements Runnable {
	
	final FamilyApiClient owner;
	
	private final Activity activity;
	
	ShowRegisterPremiumTask(final FamilyApiClient owner, final Activity activity) {
		
		this.owner = owner;
		this.activity = activity;
	}
  public void run() {
	  
	  this.owner.showDialog(activity, R.string.premium_dialog_need_register, true, null);
  }
}
