/*
 * Starts the premium activity from the result list screen when the dialog button is pressed, then
 * dismisses the dialog.
 */
package com.valbetor.ourschildren;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Opens the premium screen from the modal dialog.
 */
class PremiumDialogClickListener implements DialogInterface.OnClickListener {
	final ResultList_Activity activity;
	
	PremiumDialogClickListener(ResultList_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			Intent buy = new Intent(this.activity, Premium_Activity.class);
			this.activity.startActivity(buy);
			// Dismissal follows startActivity, so if starting throws, the catch only logs it and
			// the dialog stays open.
			dialog.dismiss();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
