package com.valbetor.ourschildren;

import android.os.Handler;

import java.util.TimerTask;

/**
 * Timer task that posts TimerRefreshRunnable to the main thread.
 */
class TimerRefreshTask extends TimerTask {
	final ResultsViewLoader parent;
	private final Handler handler;
	
	TimerRefreshTask(ResultsViewLoader parent, Handler handler) {
		this.parent = parent;
		this.handler = handler;
	}

	public void run() {
		// The refresh touches views, so it is posted rather than run on the timer thread.
		this.handler.post(new TimerRefreshRunnable(this));
    }
}
