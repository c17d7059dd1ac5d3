/*
 * Applies a list dialog choice: the clicked position becomes the selected item id of the edit
 * screen's hairAuburnSimple control.
 */
package com.valbetor.ourschildren;

import android.content.DialogInterface;

class MomEditHairAuburnSimpleDialogListener implements DialogInterface.OnClickListener {
	final Mom_edit screen;
	
	MomEditHairAuburnSimpleDialogListener(Mom_edit screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(DialogInterface packet, int pos) {
		screen.hairAuburnSimple.setSelectedItemId(pos);
	}
}
