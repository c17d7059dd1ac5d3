/*
 * Applies a list dialog choice: the clicked position becomes the selected item id of the edit
 * screen's hairColorSimple control.
 */
package com.valbetor.ourschildren;

import android.content.DialogInterface;

class MomEditHairColorSimpleDialogListener implements DialogInterface.OnClickListener {
	final Mom_edit screen;
	
	MomEditHairColorSimpleDialogListener(Mom_edit screen) {
		this.screen = screen;
	}
	
	@Override
	public void onClick(DialogInterface packet, int pos) {
		screen.hairColorSimple.setSelectedItemId(pos);
	}
}
