/*
 * Moves each timer tick onto the Handler's thread by posting a SelectionUpdateRunnable, because
 * TimerTask.run executes on the Timer's background thread.
 */
package com.valbetor.ourschildren;

import android.os.Handler;

import java.util.TimerTask;

class SelectionTimerTask extends TimerTask {
  private final Handler handler;
  final Family_Selection selection;

  SelectionTimerTask(Family_Selection selection, Handler handler) {
	this.selection = selection;
    this.handler = handler;
  }

  @Override
  public void run() {
    handler.post(new SelectionUpdateRunnable(this));
  }

}
