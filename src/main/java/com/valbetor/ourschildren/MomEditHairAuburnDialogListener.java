/*
 * Applies a list dialog choice: the clicked position becomes the selected item id of the edit
 * screen's hairAuburn control.
 */
package com.valbetor.ourschildren;

import android.content.DialogInterface;

class MomEditHairAuburnDialogListener implements DialogInterface.OnClickListener {
	final Mom_edit screen;
	
	MomEditHairAuburnDialogListener(Mom_edit screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(DialogInterface packet, int pos) {
		screen.hairAuburn.setSelectedItemId(pos);
	}
}
