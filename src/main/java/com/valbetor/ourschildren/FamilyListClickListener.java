/*
 * Opens Family_Selection for the tapped family row, passing the id of that row's FamilyEntry from
 * the activity's adapter as the FamilyId extra.
 */
package com.valbetor.ourschildren;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class FamilyListClickListener implements AdapterView.OnItemClickListener {
	final LoadFamily_Activity activity;
	
	FamilyListClickListener (LoadFamily_Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		FamilyEntry entry = activity.familyAdapter.getItemAt(position);				
		// If the adapter has no entry at that position, nothing starts.
		if(entry != null) {
			Intent Family_Selection_Intent = new Intent(activity, Family_Selection.class);
			Family_Selection_Intent.putExtra("FamilyId", entry.id);
			activity.startActivity(Family_Selection_Intent);
		}
	}
}
