/*
 * Handles the confirm button of the copy-family dialog. It reads the new family name and save name
 * from the dialog view. If either is empty, the assistant explains which one, in Dad or Mad
 * wording. Otherwise it duplicates the chosen family's record, reads the newest record back into
 * the load screen's list adapter, and dismisses the dialog. Any exception is printed and reported
 * through the assistant.
 */
package com.valbetor.ourschildren;

import android.content.ContentValues;
import android.view.View;
import android.widget.EditText;

class CopyFamilyClickListener implements View.OnClickListener {
	final LoadFamily_Activity activity;
	
	private final FamilyEntry familyChoice;
	private final View view;

	CopyFamilyClickListener(LoadFamily_Activity activity, View view, FamilyEntry familyChoice) {
		this.activity = activity;
		this.view = view;
		this.familyChoice = familyChoice;
	}

	@Override
	public void onClick(View v) {
		ChildrenDatabase db = new ChildrenDatabase();
		try {
			// Both fields are looked up in the dialog view captured at construction, not in the
			// clicked button v.
			EditText copy_family_name_edit = (EditText) view.findViewById(R.id.copy_family_name_edit);
			EditText copy_family_savename_edit = (EditText) view.findViewById(R.id.copy_family_savename_edit);
			
			// The database is opened before validation; the finally below closes it on every path.
			db.open(activity);
			
			AssistantHelper asistant = new AssistantHelper(activity);
			
			// The family name is checked before the save name, so when both are empty only the
			// family name message appears, and the dialog stays open.
			if(copy_family_name_edit.getText().toString().length() == 0) {
				// parentSex 0 selects the Dad wording; any other value selects the Mad wording.
				asistant.show(familyChoice.parentSex == 0 ? 
						activity.getString(R.string.assistent_select_empty_family_name_Dad) :
							activity.getString(R.string.assistent_select_empty_family_name_Mad));
			} else if(copy_family_savename_edit.getText().toString().length() == 0) {
				asistant.show(familyChoice.parentSex == 0 ? 
						activity.getString(R.string.assistent_select_empty_save_name_Dad) :
							activity.getString(R.string.assistent_select_empty_save_name_Mad));
			} else {
				String name = copy_family_name_edit.getText().toString();
				
				// The stored name gets the title string plus a space before the typed name, the
				// same prefix that new families receive.
				db.duplicateRecord(familyChoice.id, 
						activity.getString(R.string.dialog_replace_family_title) + " " + name, 
						copy_family_savename_edit.getText().toString());
				
				// The copy is read back as the latest record so the list shows its generated id,
				// save name, timestamp and sex.
				ContentValues record = db.getLatestRecord();
				
				activity.familyAdapter.addItem(record.getAsInteger("id"), 
						record.getAsString("save"), 
						record.getAsLong("timestamp"), 
						record.getAsInteger("sex"), R.drawable.ic_launcher);
				activity.familyAdapter.notifyDataSetChanged();

				activity.copyDialog.dismiss();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			// The copy failed: the dialog stays open and the assistant says so.
			new AssistantHelper(activity).showFromResource(R.string.assistent_error);
		} finally {
			db.close();
		}
	}

}
