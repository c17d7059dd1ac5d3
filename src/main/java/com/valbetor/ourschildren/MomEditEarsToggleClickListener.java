/*
 * Click handler that opens or closes one collapsible section of the edit screen. The dashboard
 * view is inserted after its header before the section is shown and removed after it is hidden.
 * The scroll view is then asked to bring the section into focus.
 */
package com.valbetor.ourschildren;

import android.view.View;
import android.widget.TextView;

class MomEditEarsToggleClickListener implements View.OnClickListener {

    final Mom_edit owner;
    private final TextView textView;
    private final aDashboardLayout layout;
    private final View view;

    MomEditEarsToggleClickListener(final Mom_edit mom_edit,
            final aDashboardLayout layout, final View layout2,
            final TextView textView) {
        super();
        owner = mom_edit;
        this.layout = layout;
        view = layout2;
        this.textView = textView;

    }

    @Override
    public void onClick(final View v) {
        // The state is captured before toggle, so the insert and remove steps act on the state the
        // click started from.
        final boolean wasHidden = layout.hidden;
        if (wasHidden) {
            owner.insertDashboardAfter(view, textView);
        }
        layout.toggle();
        if (!wasHidden) {
            owner.removeDashboard(view);
        }
        if (!layout.hidden) {
        }
        owner.scrollView.requestChildFocus(null, layout);

        // The header background is set back after every click, whichever way the section moved.
        textView.setBackgroundResource(R.drawable.btn_white_matte);
    }
}
