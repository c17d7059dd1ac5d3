/*
 * Dialog click handler that passes the tapped row index straight to owner.auburnHairButton as its
 * selected item id.
 */
package com.valbetor.ourschildren;

import android.content.DialogInterface;

class DadAuburnHairSelectListener implements DialogInterface.OnClickListener {
    final Dad_edit owner;

    DadAuburnHairSelectListener(Dad_edit owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.auburnHairButton.setSelectedItemId(which);
    }
}
