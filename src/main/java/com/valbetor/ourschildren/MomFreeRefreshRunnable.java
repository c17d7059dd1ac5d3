/*
 * Posted by the refresh timer task; on the handler's thread it has the assistant show a child
 * remark for the owner's parentSex.
 */
package com.valbetor.ourschildren;

class MomFreeRefreshRunnable implements Runnable {

    final MomFreeRefreshTimerTask task;

    MomFreeRefreshRunnable(final MomFreeRefreshTimerTask timerTask) {
        super();
        task = timerTask;

    }

    @Override
    public void run() {
        task.owner.assistant.showChildRemark(task.owner.parentSex);
    }
}
