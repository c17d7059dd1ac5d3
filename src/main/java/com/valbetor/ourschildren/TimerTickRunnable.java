/*
 * Handler-side half of PeriodicPostTask: calls showHelp on the task's selection.
 */
package com.valbetor.ourschildren;

class TimerTickRunnable implements Runnable {
	final PeriodicPostTask task;

	TimerTickRunnable(PeriodicPostTask task) {
		this.task = task;
	}

	public void run() {
		task.selection.showHelp();
	}
}
