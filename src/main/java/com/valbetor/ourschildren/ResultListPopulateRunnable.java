package com.valbetor.ourschildren;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Converts comma-separated lines from the server into adapter rows and hides the loading overlay.
 */
class ResultListPopulateRunnable implements Runnable {
	final ResultListLoader parent;
	
	ResultListPopulateRunnable(ResultListLoader parent) {
		this.parent = parent;
	}

	public void run() {
		// Clearing first keeps a reload from duplicating rows.
		this.parent.activity.resultAdapter.clear();
		
		String[] lines = this.parent.result.values;
		// With null lines the adapter stays empty and the overlay stays shown.
		if (lines != null) {
			for (int i = 0; i < lines.length; i++) {
				// Each line needs at least four fields, and field 1 must be an integer, or this
				// throws on the UI thread.
				String[] result = lines[i].split(",");
				// Example: "a,7,b,c" becomes addItem("c", "b", "a", 7).
				this.parent.activity.resultAdapter.addItem(result[3], result[2], result[0], Integer.valueOf(result[1]));
			}
			this.parent.activity.listView.setAdapter(this.parent.activity.resultAdapter);
			this.parent.activity.resultAdapter.notifyDataSetChanged();
			
			((LinearLayout) this.parent.activity.findViewById(R.id.loading_porgress)).setVisibility(View.GONE);
		}
	}
}
