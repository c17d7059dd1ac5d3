/*
 * Button handler for the cheater dialog: any button, whatever its which value, finishes the
 * premium activity reached through the verify task.
 */
package com.valbetor.ourschildren;

import android.content.DialogInterface;

class CheaterDialogListener implements android.content.DialogInterface.OnClickListener {


	final CheaterDetectedTask parent;

	CheaterDialogListener(final CheaterDetectedTask cheaterDetectedTask) {
		super();
		parent = cheaterDetectedTask;

	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		parent.parent.owner.finish();
	}
}
