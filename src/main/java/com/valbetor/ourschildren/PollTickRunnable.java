package com.valbetor.ourschildren;

class PollTickRunnable implements Runnable {
	final PollingTimerTask task;

	PollTickRunnable(PollingTimerTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		// Runs on the handler's thread; refreshes the assistant message for the screen's current
		// parentSex on every timer tick.
		task.screen.assistantMessenger.showChildRemark(task.screen.parentSex);
	}
}
