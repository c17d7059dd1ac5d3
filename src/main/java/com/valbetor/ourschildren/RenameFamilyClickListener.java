/*
 * Handles confirming the rename dialog for one family entry. It reads the typed name from the
 * dialog view. An empty name only produces an assistant warning; any other name is prefixed,
 * written with updateTitle for entry.id, and the dialog is dismissed.
 */
package com.valbetor.ourschildren;

import android.view.View;
import android.widget.EditText;

class RenameFamilyClickListener implements View.OnClickListener {
	final LoadFamily_Activity activity;
	private final View view;
	private final FamilyEntry entry;
	
	RenameFamilyClickListener (LoadFamily_Activity activity, View view, FamilyEntry entry)	{
		this.activity = activity;
		this.view = view;
		this.entry = entry;
	}
	
	@Override
	public void onClick(View v) {
		try {
			EditText editTitle = (EditText)view.findViewById(R.id.rename_family_name_edit);			
			// The database is opened before the branch, so each branch closes it itself.
			ChildrenDatabase childrenDatabase = new ChildrenDatabase();
			childrenDatabase.open(activity);
			AssistantHelper assistantMessenger = new AssistantHelper(activity);

			// An empty title only shows a warning and closes the database. The dialog stays open.
			if (editTitle.getText().toString().length() == 0) {
				// parentSex 0 selects the message for Dad, and any other value the one for Mom.
				String str = entry.parentSex == 0 ? activity.getString(R.string.assistent_select_empty_family_name_Dad)
                        : activity.getString(R.string.assistent_select_empty_family_name_Mad);

				assistantMessenger.show(str);
				childrenDatabase.close();
			} 
			else {
				// The stored title is the dialog_replace_family_title string, one space, then the
				// typed text, so typing Alpha stores that prefix followed by " Alpha".
				String title = new StringBuilder().append(activity.getString(R.string.dialog_replace_family_title))
						.append(" ")
						.append(editTitle.getText().toString()).toString();
				childrenDatabase.updateTitle(entry.id, title);
				childrenDatabase.close();
				activity.renameDialog.dismiss();
			}
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
}
