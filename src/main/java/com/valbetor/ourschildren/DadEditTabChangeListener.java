package com.valbetor.ourschildren;

import android.widget.TabHost;

/**
 * Keeps the extended and simple buttons of Dad_edit in step when the tab changes, so both tabs
 * show the same choices.
 */
class DadEditTabChangeListener implements TabHost.OnTabChangeListener {
	final Dad_edit owner;
	
	DadEditTabChangeListener(Dad_edit owner) {
		this.owner = owner;
	}

	/**
	 * The tab ids are compared by reference, as in Dad_edit.onStop. The buttons stay null when
	 * onCreate found no group rows; as in onStop, eyeColorButton stands for all of them.
	 */
	@SuppressWarnings("ReferenceEquality")
	@Override
	public void onTabChanged(String tabId) {
		if (owner.eyeColorButton == null) {
			return;
		}
		// Entering tag1 copies each extended button into its simple twin.
		if("tag1" == tabId) {
			owner.eyeColorSimpleButton.setSelectedItemId(owner.eyeColorButton.getSelectedItemId());
			owner.lipsSimpleButton.setSelectedItemId(owner.lipsButton.getSelectedItemId());
			owner.skullShapeSimpleButton.setSelectedItemId(owner.skullShapeButton.getSelectedItemId());
			owner.frecklesSimpleButton.setSelectedItemId(owner.frecklesButton.getSelectedItemId());
			owner.voiceSimpleButton.setSelectedItemId(owner.voiceButton.getSelectedItemId());
			owner.noseSizeSimpleButton.setSelectedItemId(owner.noseSizeButton.getSelectedItemId());
			owner.lopEaredSimpleButton.setSelectedItemId(owner.lopEaredButton.getSelectedItemId());
			owner.hearingQualitySimpleButton.setSelectedItemId(owner.hearingQualityButton.getSelectedItemId());
			owner.hairColorSimpleButton.setSelectedItemId(owner.hairColorButton.getSelectedItemId());
			owner.auburnHairSimpleButton.setSelectedItemId(owner.auburnHairButton.getSelectedItemId());
			owner.activeArmSimpleButton.setSelectedItemId(owner.activeArmButton.getSelectedItemId());
			owner.varicositySimpleButton.setSelectedItemId(owner.varicosityButton.getSelectedItemId());
			owner.bloodGroupSimpleButton.setSelectedItemId(owner.bloodGroupButton.getSelectedItemId());
		}
		// Entering tag2 copies each simple button back into its extended twin.
		if("tag2" == tabId) {
			owner.eyeColorButton.setSelectedItemId(owner.eyeColorSimpleButton.getSelectedItemId());
			owner.lipsButton.setSelectedItemId(owner.lipsSimpleButton.getSelectedItemId());
			owner.skullShapeButton.setSelectedItemId(owner.skullShapeSimpleButton.getSelectedItemId());
			owner.frecklesButton.setSelectedItemId(owner.frecklesSimpleButton.getSelectedItemId());
			owner.voiceButton.setSelectedItemId(owner.voiceSimpleButton.getSelectedItemId());
			owner.noseSizeButton.setSelectedItemId(owner.noseSizeSimpleButton.getSelectedItemId());
			owner.lopEaredButton.setSelectedItemId(owner.lopEaredSimpleButton.getSelectedItemId());
			owner.hearingQualityButton.setSelectedItemId(owner.hearingQualitySimpleButton.getSelectedItemId());
			owner.hairColorButton.setSelectedItemId(owner.hairColorSimpleButton.getSelectedItemId());
			owner.auburnHairButton.setSelectedItemId(owner.auburnHairSimpleButton.getSelectedItemId());
			owner.activeArmButton.setSelectedItemId(owner.activeArmSimpleButton.getSelectedItemId());
			owner.varicosityButton.setSelectedItemId(owner.varicositySimpleButton.getSelectedItemId());
			owner.bloodGroupButton.setSelectedItemId(owner.bloodGroupSimpleButton.getSelectedItemId());
		}
	}
}
