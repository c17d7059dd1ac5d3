/*
 * On every timer run, posts a DadFreeRefreshRunnable to the Handler, which moves the screen update
 * off the timer thread and onto the handler's thread.
 */
package com.valbetor.ourschildren;

import android.os.Handler;

import java.util.TimerTask;

class DadFreeRefreshTimerTask extends TimerTask {
	final Dad_edit_Free screen;
	private final Handler handler;

	DadFreeRefreshTimerTask(Dad_edit_Free screen, Handler handler) {
		this.screen = screen;
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.post(new DadFreeRefreshRunnable(this));
	}
}
