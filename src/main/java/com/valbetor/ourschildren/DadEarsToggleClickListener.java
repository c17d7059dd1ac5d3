/*
 * Toggles a dashboard section under a tab label. A hidden section is first inserted after the
 * label and then shown; a visible one is hidden and then removed. Afterwards the scroll view is
 * asked to focus the section.
 */
package com.valbetor.ourschildren;

import android.view.View;
import android.widget.TextView;

class DadEarsToggleClickListener implements View.OnClickListener {             
	private final TextView label;
	private final View view;
	
    private final aDashboardLayout layout;
    final Dad_edit owner;
    
    DadEarsToggleClickListener(final Dad_edit owner,final aDashboardLayout layout,final View view,final TextView label){
    	this.owner=owner;
        this.layout=layout;
        this.view=view;
        this.label=label;
    }
	      
    @Override
    public void onClick(final View v) {
    	
    	// This is read before toggle() flips the flag, so the insert and the removal both depend
    	// on the state before the click.
    	final boolean wasHidden=layout.hidden;
    	
    	if(wasHidden){
    		owner.insertAfterTab(view,label);    		
    	}
    	
    	layout.toggle();
    	
    	if(!wasHidden){
    		owner.removeFromLayout(view);	    		
    	}
    	
    	if(!layout.hidden){
    		
    	}
    	
    	owner.scrollView.requestChildFocus(null, layout);
    	
		label.setBackgroundResource(R.drawable.btn_white_matte); 			
	}
}
