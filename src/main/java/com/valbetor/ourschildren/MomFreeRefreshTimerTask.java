/*
 * Timer task for the free edit screen: each time the timer fires, it posts a refresh runnable to
 * the handler, so the assistant remark is shown on the handler's thread, not the timer thread.
 */
package com.valbetor.ourschildren;

import android.os.Handler;

import java.util.TimerTask;

class MomFreeRefreshTimerTask extends TimerTask {

    final Mom_edit_Free owner;
    private final Handler handler;

    MomFreeRefreshTimerTask(final Mom_edit_Free mom_edit_Free,
            final Handler handler) {
        super();
        owner = mom_edit_Free;
        this.handler = handler;

    }

    @Override
    public void run() {
        handler.post(new MomFreeRefreshRunnable(this));
    }
}
