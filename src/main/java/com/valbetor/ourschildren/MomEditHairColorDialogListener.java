/*
 * Applies a list dialog choice: the clicked position becomes the selected item id of the edit
 * screen's hairColor control.
 */
package com.valbetor.ourschildren;

import android.content.DialogInterface;

class MomEditHairColorDialogListener implements DialogInterface.OnClickListener {
	final Mom_edit screen;
	
	MomEditHairColorDialogListener(Mom_edit screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(DialogInterface packet, int pos) {
		screen.hairColor.setSelectedItemId(pos);
	}
}
