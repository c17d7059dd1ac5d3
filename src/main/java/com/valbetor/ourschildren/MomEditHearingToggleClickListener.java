package com.valbetor.ourschildren;

import android.view.View;
import android.widget.TextView;

/**
 * Same open/close sequence as the other section toggles, bound to the hearing section.
 */
class MomEditHearingToggleClickListener implements View.OnClickListener {

    final Mom_edit owner;
    private final TextView textView;
    /**
     * The collapsible section whose hidden flag decides whether a click opens or closes it.
     */
    private final aDashboardLayout layout;
    /**
     * The dashboard view that is added after the header and removed again, around the toggle.
     */
    private final View view;

    MomEditHearingToggleClickListener(final Mom_edit mom_edit,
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
        // The flag is read once before toggle, so the insert before the toggle and the removal
        // after it never both run on one click.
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
        // The scroll view is asked to focus the section, whether it was opened or closed.
        owner.scrollView.requestChildFocus(null, layout);

        textView.setBackgroundResource(R.drawable.btn_white_matte);
    }
}
