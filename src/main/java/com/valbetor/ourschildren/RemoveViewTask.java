/*
 * Posted by the delayed removal task, so the view is removed from its container on the handler's
 * thread rather than the timer thread.
 */
package com.valbetor.ourschildren;

import android.view.View;
import android.view.ViewGroup;

class RemoveViewTask implements Runnable {

    final DelayedViewRemovalTimerTask parent;
    private final ViewGroup container;
    private final View view;

    RemoveViewTask(final DelayedViewRemovalTimerTask parent,
            final ViewGroup container, final View view) {
        super();
        this.parent = parent;
        this.container = container;
        this.view = view;

    }

    @Override
    public void run() {
        container.removeView(view);
    }
}
