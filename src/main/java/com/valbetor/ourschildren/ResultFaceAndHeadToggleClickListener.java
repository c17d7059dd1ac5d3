/*
 * Toggles one result section open or shut through the result activity's expand and collapse, then
 * hands that section to the scroll view's requestChildFocus.
 */
package com.valbetor.ourschildren;

import android.view.View;
import android.widget.TextView;

/**
 * Expands or collapses one result section.
 */
class ResultFaceAndHeadToggleClickListener implements View.OnClickListener {
	final ResultsViewLoader parent;
	private final View view;
	private final TextView label;
	
	ResultFaceAndHeadToggleClickListener(ResultsViewLoader parent, View view, TextView label) {
		this.parent = parent;
		this.view = view;
		this.label = label;
	}

	@Override
	public void onClick(View view) {
		// isShown is false if the section or any of its ancestors is hidden, and that case expands
		// it.
		boolean expand = !this.view.isShown();
		if (expand) {
			this.parent.parent.activity.expand(this.view, this.label);
		}
		if (!expand) {
			this.parent.parent.activity.collapse(this.view);
		}
		this.parent.parent.activity.scrollView.requestChildFocus(null, this.view);
	}
}
