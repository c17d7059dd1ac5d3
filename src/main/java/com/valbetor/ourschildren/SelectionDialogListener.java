/*
 * Turns a tapped dialog row into the selected item of an aDialogButton.
 */
package com.valbetor.ourschildren;

import android.content.DialogInterface;

class SelectionDialogListener implements DialogInterface.OnClickListener {
    final aDialogButton button;

    SelectionDialogListener(aDialogButton button) {
        this.button = button;
    }

    public void onClick(DialogInterface dialog, int item) {
        if (button.showOneItem <= 1) {
            button.setSelectedItemId(item);
        }
        // Above 1, showOneItem caps the choice: rows 0 and 1 pass through, and later rows select
        // showOneItem. With showOneItem 4, row 2 selects 4.
        if (button.showOneItem > 1) {
            if (item > 1) {
                button.setSelectedItemId(button.showOneItem);
            } else {
                button.setSelectedItemId(item);
            }
        }
    }
}
