/*
 * Dialog button handler that opens Premium_Activity from the given activity and then dismisses the
 * dialog.
 */
package com.valbetor.ourschildren;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

class OpenPremiumDialogListener implements DialogInterface.OnClickListener {
	
	final FamilyApiClient owner;
	
	private final Activity activity;
	
	OpenPremiumDialogListener(final FamilyApiClient owner, final Activity activity) {
		
		this.owner = owner;
		this.activity = activity;
	}
	public void onClick(DialogInterface dialog, int id) {
		try
		{	
			Intent go = new Intent(activity, Premium_Activity.class);
        	activity.startActivity(go);
		
        	// Dismiss follows startActivity, so if the launch throws, the exception is printed and
        	// the dialog stays open.
        	dialog.dismiss();
        	
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
