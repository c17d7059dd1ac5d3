/*
 * Worker for the saved results list: if the API client's startup checks pass, it fetches the list
 * and posts the matching UI update to the handler.
 */
package com.valbetor.ourschildren;

import android.os.Handler;

/**
 * Fetches saved results after the client's startup checks pass.
 */
class ResultListLoader implements Runnable {
	final ResultList_Activity activity;
	private final Handler handler;
	ResultListData result;
	
	ResultListLoader(ResultList_Activity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void run() {
		FamilyApiClient client = new FamilyApiClient(this.activity);
		if (client.runStartupChecks(this.handler, this.activity)) {
			this.result = client.fetchResultsList();

			// Status 1 shows the not-found text and status 0 fills the list; any other status
			// posts nothing.
			if (this.result.status == 1) {
		    	this.handler.post(new ResultListNotFoundRunnable(this));
		    } else if (this.result.status == 0) {
		    	this.handler.post(new ResultListPopulateRunnable(this));
		    }
		}
	}
}
