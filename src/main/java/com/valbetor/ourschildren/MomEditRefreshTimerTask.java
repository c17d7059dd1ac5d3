/*
 * Hands each timer tick to the handler: every run posts a new MomEditRefreshRunnable, so the
 * remark is shown on the handler's thread.
 */
package com.valbetor.ourschildren;

import android.os.Handler;

import java.util.TimerTask;

class MomEditRefreshTimerTask extends TimerTask {
	final Mom_edit screen;
	
	private final Handler handler;

	MomEditRefreshTimerTask(Mom_edit screen, Handler handler) {
		this.screen = screen;
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.post(new MomEditRefreshRunnable(this));
	}
}
