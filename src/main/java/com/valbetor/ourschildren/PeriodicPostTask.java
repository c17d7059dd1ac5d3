/*
 * Timer task that hands each tick to the given Handler's thread, where TimerTickRunnable calls
 * selection.showHelp.
 */
package com.valbetor.ourschildren;

import android.os.Handler;

import java.util.TimerTask;

class PeriodicPostTask extends TimerTask {

	final Sex_Selection selection;
	private final Handler handler;

	PeriodicPostTask(Sex_Selection selection, Handler handler) {
		this.selection = selection;
		this.handler = handler;
	}

	public void run() {

		// run the task
		handler.post(new TimerTickRunnable(this));

	}
}
