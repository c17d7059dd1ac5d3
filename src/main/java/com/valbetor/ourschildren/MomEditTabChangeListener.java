/*
 * Keeps the two tabs of the mom edit screen in agreement. Each attribute has a full control and a
 * Simple counterpart, and on a tab change the selections are copied between them by item id.
 * Entering tag1 copies full to Simple; entering tag2 copies Simple back to full. Any other tab id
 * leaves both sets as they are.
 */
package com.valbetor.ourschildren;

import android.widget.TabHost;

class MomEditTabChangeListener implements TabHost.OnTabChangeListener {
	final Mom_edit screen;
	
	MomEditTabChangeListener(Mom_edit screen) {
		this.screen = screen;
	}

	@SuppressWarnings("ReferenceEquality")
	@Override
	public void onTabChanged(String tabId) {
		// Entering tag1: each of the thirteen Simple controls takes its full control's selected
		// id. For example, if eyeColor has id 3 selected, eyeColorSimple is set to 3, so paired
		// controls must share item ids.
		if("tag1" == tabId) {
			screen.eyeColorSimple.setSelectedItemId(screen.eyeColor.getSelectedItemId());
    	        		
			screen.lipsSimple.setSelectedItemId(screen.lips.getSelectedItemId());
    	    		
			screen.skullShapeSimple.setSelectedItemId(screen.skullShape.getSelectedItemId());
    	    		
			screen.frecklesSimple.setSelectedItemId(screen.freckles.getSelectedItemId());
    	    		
			screen.voiceSimple.setSelectedItemId(screen.voice.getSelectedItemId());

			screen.noseSizeSimple.setSelectedItemId(screen.noseSize.getSelectedItemId());

			screen.earLopEaredSimple.setSelectedItemId(screen.earLopEared.getSelectedItemId());
    	    		
			screen.hearingQualitySimple.setSelectedItemId(screen.hearingQuality.getSelectedItemId());
    	    		
			// The hair dialog listeners write to only one side of these pairs; this copy carries
			// such a change across on the next tab switch.
			screen.hairColorSimple.setSelectedItemId(screen.hairColor.getSelectedItemId());
    	    		
			screen.hairAuburnSimple.setSelectedItemId(screen.hairAuburn.getSelectedItemId());
    	    		
			screen.activeArmSimple.setSelectedItemId(screen.activeArm.getSelectedItemId());
			
			screen.varicositySimple.setSelectedItemId(screen.varicosity.getSelectedItemId());
			
			screen.bloodGroupSimple.setSelectedItemId(screen.bloodGroup.getSelectedItemId());
		}
		// Entering tag2 reverses the direction over the same thirteen pairs, so choices made on
		// the Simple tab reach the full controls.
		if("tag2" == tabId) {
			screen.eyeColor.setSelectedItemId(screen.eyeColorSimple.getSelectedItemId());
    	    		
			screen.lips.setSelectedItemId(screen.lipsSimple.getSelectedItemId());
    	    		
			screen.skullShape.setSelectedItemId(screen.skullShapeSimple.getSelectedItemId());
    	    		
			screen.freckles.setSelectedItemId(screen.frecklesSimple.getSelectedItemId());
    	    		
			screen.voice.setSelectedItemId(screen.voiceSimple.getSelectedItemId());

			screen.noseSize.setSelectedItemId(screen.noseSizeSimple.getSelectedItemId());

			screen.earLopEared.setSelectedItemId(screen.earLopEaredSimple.getSelectedItemId());
    	    		
			screen.hearingQuality.setSelectedItemId(screen.hearingQualitySimple.getSelectedItemId());
    	    		
			screen.hairColor.setSelectedItemId(screen.hairColorSimple.getSelectedItemId());
    	    		
			screen.hairAuburn.setSelectedItemId(screen.hairAuburnSimple.getSelectedItemId());
    	    		
			screen.activeArm.setSelectedItemId(screen.activeArmSimple.getSelectedItemId());
			
			screen.varicosity.setSelectedItemId(screen.varicositySimple.getSelectedItemId());
			
			screen.bloodGroup.setSelectedItemId(screen.bloodGroupSimple.getSelectedItemId());
		}
	}
}
