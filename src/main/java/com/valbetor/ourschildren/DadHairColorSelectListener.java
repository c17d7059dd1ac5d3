/*
 * Dialog click handler that hands the tapped row index directly to owner.hairColorButton as its
 * selected item id.
 */
package com.valbetor.ourschildren;

import android.content.DialogInterface;

class DadHairColorSelectListener implements DialogInterface.OnClickListener {
    final Dad_edit owner;

    DadHairColorSelectListener(Dad_edit owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.hairColorButton.setSelectedItemId(which);
    }
}
