/*
 * Copies a CheckBox's checked state into settings.enabled and applies the settings on every click.
 */
package com.valbetor.ourschildren;

import android.view.View;
import android.widget.CheckBox;

class AssistantToggleListener implements View.OnClickListener {
	
	final Settings_Activity activity;
	
	private final CheckBox checkBox;

	AssistantToggleListener(final Settings_Activity activity, final CheckBox checkBox) {
		
		this.activity = activity;
		
		this.checkBox = checkBox;
	}
	
	public void onClick(View v) {
		
		try {
			
			// The clicked view v is ignored, and the state always comes from the CheckBox given to
			// the constructor.
			this.activity.prefs.showAssistant = this.checkBox.isChecked();

			this.activity.prefs.save();
			
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
}
