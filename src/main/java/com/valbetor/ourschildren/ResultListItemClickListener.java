/*
 * Opens the single-result screen for a tapped row of the saved results list, passing the row's
 * result id and child sex as extras.
 */
package com.valbetor.ourschildren;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Navigates to the result screen for the selected row.
 */
class ResultListItemClickListener implements AdapterView.OnItemClickListener {
	final ResultList_Activity activity;
	
	ResultListItemClickListener(ResultList_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		// The adapter's own lookup by position is used, and a null entry means the tap does
		// nothing.
		ResultEntry entry = this.activity.resultAdapter.getItemAt(position);
		if (entry != null) {
			Intent resultIntent = new Intent(this.activity, Result_Activity.class);
			resultIntent.putExtra("FamilyId", entry.resultId);
			resultIntent.putExtra("SexChild", entry.sexChild);
			this.activity.startActivity(resultIntent);
		}
	}
}
