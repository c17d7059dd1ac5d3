/*
 * Builds the free new family dialog from adialog_new_family_free and stores it in the activity's
 * primaryDialog, so the confirm listener can dismiss it.
 */
package com.valbetor.ourschildren;

import android.app.AlertDialog;
import android.view.View;

class NewFamilyFreeDialogClickListener implements View.OnClickListener {
	final MainActivity activity;
	
	NewFamilyFreeDialogClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			AlertDialog.Builder dialog_builder = new AlertDialog.Builder(activity)
			.setTitle(R.string.dialog_new_family_title);

			final View view = activity.getLayoutInflater().inflate(R.layout.adialog_new_family_free, null);

			dialog_builder.setView(view);
			dialog_builder.setNegativeButton(android.R.string.cancel, null);
			// OK gets a null listener here and its real handler later; builder button listeners
			// dismiss on click, and replacing them keeps the dialog open on an empty name.
			dialog_builder.setNeutralButton(android.R.string.ok, null);
			
			activity.primaryDialog = dialog_builder.create();
			activity.primaryDialog.show();
			activity.primaryDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
			
			// getButton is used after show(), since the dialog's buttons exist only once it has
			// been shown.
			activity.primaryDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(
					new NewFamilyFreeConfirmClickListener(this, view));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
