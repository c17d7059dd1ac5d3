package com.valbetor.ourschildren;

import android.os.Handler;
import android.widget.AdapterView;

/**
 * Performs a delete operation for the selected row.
 */
class ResultDeleteTask implements Runnable {
	final ResultList_Activity activity;
	private final Handler handler;
    private final ResultEntry item;
    private final AdapterView.AdapterContextMenuInfo menuInfo;
    int status;

    ResultDeleteTask(ResultList_Activity activity, Handler handler, ResultEntry item, AdapterView.AdapterContextMenuInfo menuInfo) {
    	this.activity = activity;
    	this.handler = handler;
        this.item = item;
        this.menuInfo = menuInfo;
    }

    public void run() {
		FamilyApiClient client = new FamilyApiClient(this.activity);
		// The overlay is shown before any network call, so feedback appears while this thread
		// blocks.
		this.handler.post(new ResultDeleteConnectingRunnable(this));
	
		// Reachability is checked first, so the version is only checked on a live server.
		if (!client.isServerReachable()) {
			this.handler.post(new ResultDeleteOfflineRunnable(this));
		} else if (!client.isServerVersionValid()) {
	    	this.handler.post(new ResultDeleteNotPremiumRunnable(this));
	    } else {
	    	// The row is sent by its result id, which is the same value the list passes as "FamilyId".
	    	this.status = client.deleteResult(this.item.resultId);

			// Status 1 means failure and 0 means success; any other value posts nothing and leaves
			// the overlay visible.
			if (this.status == 1) {
		    	this.handler.post(new ResultDeleteFailedRunnable(this));
		    } else if (this.status == 0) {
		    	this.handler.post(new ResultDeleteSuccessRunnable(this, this.menuInfo));
		    }
	    }
	}
}
