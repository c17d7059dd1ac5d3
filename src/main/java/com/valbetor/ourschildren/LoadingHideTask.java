/*
 * Hides the loading indicator by setting the loading_porgress layout, found through
 * host.owner.activity, to GONE.
 */
package com.valbetor.ourschildren;

import android.view.View;
import android.widget.LinearLayout;

class LoadingHideTask implements Runnable {
	final ResultRequestTask host;

	LoadingHideTask(ResultRequestTask host) {
		this.host = host;
	}

	@Override
	public void run() {
		LinearLayout progress = (LinearLayout) host.owner.activity
				.findViewById(R.id.loading_porgress);
		progress.setVisibility(View.GONE);
	}
}
