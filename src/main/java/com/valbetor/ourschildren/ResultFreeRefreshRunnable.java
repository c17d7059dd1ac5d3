package com.valbetor.ourschildren;

/**
 * Passes the activity's stored id to its client on the main thread.
 */
class ResultFreeRefreshRunnable implements Runnable {
	final ResultFreeRefreshTask task;
	
	ResultFreeRefreshRunnable(ResultFreeRefreshTask task) {
		this.task = task;
	}

	@Override
	public void run() {
        // The id is read when the runnable runs, not when it was posted, so later changes to it
        // are seen.
        this.task.activity.apiClient.deleteResult(this.task.activity.resultFreeId);
	}
}
