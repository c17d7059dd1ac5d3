/*
 * Background task that fetches the purchase count once the startup checks pass and posts a task to
 * show it. If the checks fail, it posts a task that hides the purchase layout instead.
 */
package com.valbetor.ourschildren;

import android.os.Handler;

class StorkCountLoadTask implements Runnable {

	final Premium_Activity owner;
	private final Handler handler;

	StorkCountLoadTask(final Premium_Activity premium_Activity,
			final Handler handler) {
		super();
		owner = premium_Activity;
		this.handler = handler;

	}

	@Override
	public void run() {
		final FamilyApiClient apiClient = new FamilyApiClient(
				owner);

		if (!apiClient.runStartupChecks(handler, owner)) {
			handler.post(new HidePurchaseLayoutTask(
					this));
			return;
		}

		int count = apiClient.getPurchaseCount();
		handler.post(new ShowStorkCountTask(this, count));
	}
}
