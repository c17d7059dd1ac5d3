package com.valbetor.ourschildren;

/**
 * Shows the assistant's remark for the activity's stored child sex.
 */
class TimerRefreshRunnable implements Runnable {
	final TimerRefreshTask task;
	
	TimerRefreshRunnable(TimerRefreshTask task) {
		this.task = task;
	}

	public void run() {
		// Uses whatever sexChild holds when it runs, which may differ from its value when the
		// timer fired.
		this.task.parent.parent.activity.assistant.showChildRemark(this.task.parent.parent.activity.sexChild);
	}
}
