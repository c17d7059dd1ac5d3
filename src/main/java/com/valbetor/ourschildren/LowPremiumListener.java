package com.valbetor.ourschildren;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Premium button of the low-premium dialog; it does the same as MessagePremiumListener and opens
 * the premium screen.
 */
class LowPremiumListener implements DialogInterface.OnClickListener {
	final Sex_Selection selection;

	LowPremiumListener(Sex_Selection selection) {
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
