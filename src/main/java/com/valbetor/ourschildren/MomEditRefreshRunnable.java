/*
 * Shows a child remark through the edit screen's assistant for the screen's parentSex;
 * MomEditRefreshTimerTask posts it.
 */
package com.valbetor.ourschildren;

class MomEditRefreshRunnable implements Runnable {
	final MomEditRefreshTimerTask task;
	
	MomEditRefreshRunnable(MomEditRefreshTimerTask task) {
		this.task = task;
	}
	
	@Override
	public void run() {
		task.screen.helpAssistant.showChildRemark(task.screen.parentSex);
	}
}
