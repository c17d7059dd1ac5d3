/*
 * Expands or collapses one mom edit dashboard section when its header is clicked, then scrolls to
 * the section and resets the header background.
 */
package com.valbetor.ourschildren;

import android.view.View;
import android.widget.TextView;

class MomEditFeetToggleClickListener implements View.OnClickListener {
	final Mom_edit screen;
	
	private final aDashboardLayout layout;
	private final TextView textView;
	private final View view;
	
	MomEditFeetToggleClickListener(Mom_edit screen, aDashboardLayout layout,
			View view, TextView textView) {
		this.screen = screen;
		this.layout = layout;
		this.view = view;
		this.textView = textView;
	}
	
	@Override
    public void onClick(View v) {
    	// Read before toggle(): a hidden section is inserted before it is shown, and a shown one
    	// is removed only after it hides.
    	final boolean wasHidden = layout.hidden;
    	if(wasHidden) {
    		screen.insertDashboardAfter(view, textView);
    	}
    	
		layout.toggle();
		
		if(!wasHidden) {
			screen.removeDashboard(view);
		}
		
		if (!layout.hidden) {
		} 
		
		screen.scrollView.requestChildFocus(null, layout);
    	textView.setBackgroundResource(R.drawable.btn_white_matte);
	}
}
