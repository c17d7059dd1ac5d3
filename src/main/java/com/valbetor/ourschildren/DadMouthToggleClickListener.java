/*
 * Opens or closes one aDashboardLayout section per click, then scrolls to it and resets its
 * header's background.
 */
package com.valbetor.ourschildren;

import android.view.View;
import android.widget.TextView;

class DadMouthToggleClickListener implements View.OnClickListener {
	final Dad_edit owner;
	private final aDashboardLayout layout;
	private final View view;
	private final TextView textView;

	DadMouthToggleClickListener(Dad_edit owner, aDashboardLayout layout, View view,
			TextView textView) {
		this.owner = owner;
		this.layout = layout;
		this.view = view;
		this.textView = textView;
	}

	@Override
	public void onClick(View v) {
		boolean toShow = layout.hidden;
		// hidden is sampled before toggle() flips it. A hidden section first gets its view
		// inserted after the header; a shown one has its view removed afterwards.
		if (toShow) {
			owner.insertAfterTab(view, textView);
		}
		layout.toggle();
		if (!toShow) {
			owner.removeFromLayout(view);
		}
		if (!layout.hidden) {
		}

		owner.scrollView.requestChildFocus(null, layout);

		textView.setBackgroundResource(R.drawable.btn_white_matte);
	}
}
