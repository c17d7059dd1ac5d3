/*
 * Calls the screen's assistantMessenger.showChildRemark with its parentSex, reaching the screen
 * through the timer task that posts it.
 */
package com.valbetor.ourschildren;

class DadFreeRefreshRunnable implements Runnable {
	final DadFreeRefreshTimerTask task;

	DadFreeRefreshRunnable(DadFreeRefreshTimerTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.screen.assistantMessenger.showChildRemark(task.screen.parentSex);
	}
}
