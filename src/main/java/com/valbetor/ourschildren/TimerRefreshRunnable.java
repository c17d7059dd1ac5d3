package com.valbetor.ourschildren;

/**
 * Calls the activity's refresher with its stored value.
 */
class TimerRefreshRunnable implements Runnable {
	final TimerRefreshTask task;
	
	TimerRefreshRunnable(TimerRefreshTask task) {
		this.task = task;
	}

	public void run() {
		// Uses whatever viewToggler holds when it runs, which may differ from its value when the
		// timer fired.
		this.task.parent.parent.activity.assistant.showChildRemark(this.task.parent.parent.activity.sexChild);
	}
}
