/*
 * On a long press of an aDialogButton, opens InfoActivity with the button's titleIds under
 * "Title". The button's items grid goes under "InfArray", wrapped in an IntMatrixHolder inside a
 * Bundle.
 */
package com.valbetor.ourschildren;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class InfoLongClickListener implements View.OnLongClickListener {
    final aDialogButton button;

    InfoLongClickListener(aDialogButton button) {
        this.button = button;
    }

    @Override
    public boolean onLongClick(View view) {
        Context context = button.getContext();
        Intent intent = new Intent(context, InfoActivity.class);
        intent.putExtra("Title", button.titleIds);
        IntMatrixHolder intMatrixHolder = new IntMatrixHolder();
        intMatrixHolder.setGrid(button.items);
        // The receiver must first read the "InfArray" extra as a Bundle, then take the holder out
        // of it by the same key.
        Bundle b = new Bundle();
        b.putSerializable("InfArray", intMatrixHolder);
        intent.putExtra("InfArray", b);

        context.startActivity(intent);
        // Returning true consumes the long press, so the option list does not also open.
        return true;
    }
}
