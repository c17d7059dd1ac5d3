package com.valbetor.ourschildren;

import android.os.Handler;

import java.util.TimerTask;

/**
 * Timer task that hands the periodic work to the main thread.
 */
class ResultFreeRefreshTask extends TimerTask {
	/**
	 * The runnable posted by run reads this field, so it stays package-visible.
	 */
	final ResultFree_Activity activity;
	private final Handler handler;
	
	ResultFreeRefreshTask(ResultFree_Activity activity, Handler handler) {
		this.handler = handler;
		this.activity = activity;
	}
	
    @Override
    public void run() {
        // TimerTask runs on the timer thread, so the assistant's remark is moved onto the
        // handler's thread.
        this.handler.post(new ResultFreeRefreshRunnable(this));
    }
}
