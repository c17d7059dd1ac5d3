/*
 * Dialog click handler that copies the tapped row index, unchanged, into
 * owner.auburnHairSimpleButton as its selected item id.
 */
package com.valbetor.ourschildren;

import android.content.DialogInterface;

class DadAuburnHairSimpleSelectListener implements DialogInterface.OnClickListener {
    final Dad_edit owner;

    DadAuburnHairSimpleSelectListener(Dad_edit owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.auburnHairSimpleButton.setSelectedItemId(which);
    }
}
