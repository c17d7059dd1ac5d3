/*
 * Dialog click handler that copies the tapped row index, unchanged, into
 * owner.hairColorSimpleButton as its selected item id.
 */
package com.valbetor.ourschildren;

import android.content.DialogInterface;

class DadHairColorSimpleSelectListener implements DialogInterface.OnClickListener {
    final Dad_edit owner;

    DadHairColorSimpleSelectListener(Dad_edit owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.hairColorSimpleButton.setSelectedItemId(which);
    }
}
