/*
 * Builds the new family dialog from adialog_new_family and stores it in the activity's
 * primaryDialog, so the confirm listener can dismiss it.
 */
package com.valbetor.ourschildren;

import android.app.AlertDialog;
import android.view.View;

class NewFamilyDialogClickListener implements View.OnClickListener {
	final MainActivity activity;

	NewFamilyDialogClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			AlertDialog.Builder dialog_builder = new AlertDialog.Builder(activity)
			.setTitle(R.string.dialog_new_family_title);

			final View view = activity.getLayoutInflater().inflate(R.layout.adialog_new_family, null);

			dialog_builder.setView(view);
			dialog_builder.setNegativeButton(android.R.string.cancel, null);
			// OK gets a null listener here and its real handler afterwards; buttons set through
			// the builder dismiss the dialog on click, and replacing that keeps it open when
			// validation fails.
			dialog_builder.setNeutralButton(android.R.string.ok, null);

			activity.primaryDialog = dialog_builder.create();
			activity.primaryDialog.show();
			activity.primaryDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

			// getButton is called after show(), since the dialog's buttons exist only once it has
			// been shown.
			activity.primaryDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(
					new NewFamilyConfirmClickListener(this, view));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
