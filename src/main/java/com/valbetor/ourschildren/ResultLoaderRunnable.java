/*
 * Worker for the single-result screen: after the startup checks pass it fetches the result for the
 * activity's familyId, copies its groups, child sex and family name onto the activity, and posts
 * one UI runnable.
 */
package com.valbetor.ourschildren;

import android.os.Handler;

/**
 * Fetches a single result by id and posts the matching UI update.
 */
class ResultLoaderRunnable implements Runnable {
	final Result_Activity activity;
	private final Handler handler;
	ResultData result;
	
	ResultLoaderRunnable(Result_Activity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void run() {
		FamilyApiClient client = new FamilyApiClient(this.activity);
		if (client.runStartupChecks(this.handler, this.activity)) {
			this.result = client.fetchResult(this.activity.familyId);
			this.activity.resultGroups = this.result.items;
			this.activity.sexChild = this.result.sexChild;
			this.activity.coverTitle = this.result.familyName;

			if (this.result.status == 1) {
		    	this.handler.post(new ResultNotFoundRunnable(this));
		    } else if (this.activity.resultGroups.size() != 15) {
		    	this.handler.post(new ResultDecryptFailedRunnable(this));
		    } else if (this.result.status == 0 && this.activity.resultGroups.size() == 15) {
		    	this.handler.post(new ResultsViewLoader(this));
		    }
		}
	}
}
