/*
 * Posted by the delete task on status 0; it removes the long-pressed row from the list adapter,
 * refreshes the list and hides the loading overlay.
 */
package com.valbetor.ourschildren;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

/**
 * Removes the row from the adapter after a successful server-side delete.
 */
class ResultDeleteSuccessRunnable implements Runnable {
	final ResultDeleteTask parent;
    private final AdapterView.AdapterContextMenuInfo menuInfo;
	
	ResultDeleteSuccessRunnable(ResultDeleteTask parent, AdapterView.AdapterContextMenuInfo menuInfo) {
		this.parent = parent;
		this.menuInfo = menuInfo;
	}

	public void run() {
		// Uses the position recorded when the context menu opened, so the adapter must not change
		// before this runs.
		this.parent.activity.resultAdapter.removeItem(this.menuInfo.position);
		this.parent.activity.resultAdapter.notifyDataSetChanged();
		((LinearLayout) this.parent.activity.findViewById(R.id.loading_porgress)).setVisibility(View.GONE);
	}
}
