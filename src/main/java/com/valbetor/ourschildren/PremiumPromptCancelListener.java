package com.valbetor.ourschildren;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Cancel handler of the premium prompt; it does the same as the OK handler and opens the premium
 * screen.
 */
class PremiumPromptCancelListener implements DialogInterface.OnClickListener {
	final Sex_Selection selection;

	PremiumPromptCancelListener(Sex_Selection selection) {
		this.selection = selection;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			Intent intent = new Intent(selection, Premium_Activity.class);
			selection.startActivity(intent);
			dialog.dismiss();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
