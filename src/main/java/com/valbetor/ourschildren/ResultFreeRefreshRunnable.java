package com.valbetor.ourschildren;

/**
 * Shows the assistant's remark for the child's sex on the main thread.
 */
class ResultFreeRefreshRunnable implements Runnable {
	final ResultFreeRefreshTask task;
	
	ResultFreeRefreshRunnable(ResultFreeRefreshTask task) {
		this.task = task;
	}

	@Override
	public void run() {
        this.task.activity.assistant.showChildRemark(this.task.activity.sexChild);
	}
}
