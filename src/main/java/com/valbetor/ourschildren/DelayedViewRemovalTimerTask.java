/*
 * One-shot timer task that removes a view from its container after a delay. It runs on the timer
 * thread and posts the removal to the handler. It then cancels and purges its own timer and drops
 * itself from the owner's list of pending tasks.
 */
package com.valbetor.ourschildren;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import java.util.Timer;
import java.util.TimerTask;

class DelayedViewRemovalTimerTask extends TimerTask {

    final AssistantHelper owner;
    private final Handler handler;
    private final Timer timer;
    private final ViewGroup container;
    private final View view;

    DelayedViewRemovalTimerTask(final AssistantHelper remover, final Handler handler,
            final Timer timer, final ViewGroup container, final View view) {
        super();
        owner = remover;
        this.handler = handler;
        this.timer = timer;
        this.container = container;
        this.view = view;

    }

    @Override
    public void run() {
        // The view change is posted rather than made here because this method runs on the timer's
        // background thread.
        handler.post(new RemoveViewTask(this, container, view));
        timer.cancel();
        timer.purge();

        owner.timerTasks.remove(this);
    }
}
