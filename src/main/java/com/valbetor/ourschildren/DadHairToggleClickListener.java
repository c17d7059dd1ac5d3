/*
 * Toggles one aDashboardLayout section on the Dad_edit screen from its tab. A hidden section's
 * view is inserted with insertAfterTab before toggle, while a shown section's view is removed only
 * after toggle. The scroll view is then asked to focus the layout, and the tab background is
 * reset.
 */
package com.valbetor.ourschildren;

import android.view.View;
import android.widget.TextView;

class DadHairToggleClickListener implements View.OnClickListener {
	final Dad_edit dadEdit;

	private final aDashboardLayout layout;
	private final View view;
	private final TextView textView;

	DadHairToggleClickListener(Dad_edit dadEdit, aDashboardLayout layout, View view, TextView textView) {
		this.dadEdit = dadEdit;
		this.layout = layout;
		this.view = view;
		this.textView = textView;
	}

	@Override
	public void onClick(View v) {
		boolean wasHidden = layout.hidden;
		if (wasHidden) dadEdit.insertAfterTab(view, textView);
		layout.toggle();
		if (!wasHidden) dadEdit.removeFromLayout(view);
		if (!layout.hidden) {}
		dadEdit.scrollView.requestChildFocus(null, layout);
		textView.setBackgroundResource(R.drawable.btn_white_matte);
	}
}
