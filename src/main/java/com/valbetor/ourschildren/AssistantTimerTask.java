package com.valbetor.ourschildren;

import android.os.Handler;

import java.util.TimerTask;

/**
 * Periodic timer task of Dad_edit: posts the assistant's remark for the parent's sex to the
 * handler's thread.
 */
class AssistantTimerTask extends TimerTask {

    final Dad_edit owner;
    private final Handler handler;

    AssistantTimerTask(final Dad_edit owner, final Handler handler) {
        super();
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Timer threads must not touch views, so the remark is posted to the handler.
        handler.post(new Runnable() {
            @Override
            public void run() {
                owner.assistant.showChildRemark(owner.parentSex);
            }
        });
    }
}
