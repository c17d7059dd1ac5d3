package com.valbetor.ourschildren;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Removes the view and cancels its timer when clicked.
 */
class TimerCancelClickListener implements View.OnClickListener {
	final AssistantHelper helper;
	private final Handler handler;
	private final Timer timer;
	private final ViewGroup container;
	private final View view;
	private final TimerTask task;
	
	TimerCancelClickListener(AssistantHelper helper, Handler handler, Timer timer, ViewGroup container, View view, TimerTask task) {
		this.helper = helper;
		this.handler = handler;
		this.timer = timer;
		this.container = container;
		this.view = view;
		this.task = task;
	}

	@Override
	public void onClick(View view2) {
		// The view is removed on the handler's thread, while the timer is stopped right away on
		// the caller's.
		this.handler.post(new RemoveViewRunnable(this, this.container, this.view));

    	this.timer.cancel();
    	this.timer.purge();
    	// The bubble's removal task will not run now, so it leaves timerTasks here.
    	this.helper.timerTasks.remove(this.task);
	}
}
