package com.valbetor.ourschildren;

/**
 * Runs on the handler thread and refreshes the assistant's remark for the parent's sex.
 */
class PageRefreshRunnable implements Runnable {

    final PageRefreshTimerTask task;

    PageRefreshRunnable(final PageRefreshTimerTask pageRefreshTimerTask) {
        super();
        task = pageRefreshTimerTask;

    }

    @Override
    public void run() {
        task.owner.assistant.showChildRemark(task.owner.parentSex);
    }
}
