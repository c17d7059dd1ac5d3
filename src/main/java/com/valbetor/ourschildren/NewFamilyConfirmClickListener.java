/*
 * Handles the OK button of the new family dialog. It reads the family name, save name and parent
 * choice, and has the main activity's assistant explain an empty field. Otherwise it inserts a
 * family record and opens Family_Selection for it. NewFamilyDialogClickListener supplies both the
 * activity and the inflated dialog view.
 */
package com.valbetor.ourschildren;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

class NewFamilyConfirmClickListener implements View.OnClickListener {
	final NewFamilyDialogClickListener parent;

	private final View view;

	NewFamilyConfirmClickListener(NewFamilyDialogClickListener parent,
			View view) {
		this.parent = parent;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		try {
			EditText new_family_name_edit = (EditText) view.findViewById(R.id.new_family_name_edit);
			RadioGroup new_family_radioGroup = (RadioGroup) view.findViewById(R.id.new_family_radioGroup1);
			EditText new_family_savename_edit = (EditText) view.findViewById(R.id.new_family_savename_edit);

			// parentSex is 0 unless the mom radio button is checked, then 1.
			int parentSex = 0;
			if (new_family_radioGroup.getCheckedRadioButtonId() == R.id.new_family_radio_mom) {
				parentSex = 1;
			}

			// The name is checked before the save name, so with both empty only the family name
			// message shows, and the dialog stays open.
			if(new_family_name_edit.getText().toString().length() == 0) {
				String message = parentSex == 0 ? 
						parent.activity.getString(R.string.assistent_select_empty_family_name_Dad) : 
							parent.activity.getString(R.string.assistent_select_empty_family_name_Mad);

						parent.activity.assistantMessenger.show(message);
			} else if (new_family_savename_edit.getText().toString().length() == 0) {
				String message = parentSex == 0 ? 
						parent.activity.getString(R.string.assistent_select_empty_save_name_Dad) : 
							parent.activity.getString(R.string.assistent_select_empty_save_name_Mad);

						parent.activity.assistantMessenger.show(message);
			} else {
				// The title string plus a space is prefixed to the typed name before it is stored.
				String name = parent.activity.getString(R.string.dialog_replace_family_title) + " "
						+ new_family_name_edit.getText().toString();

				ChildrenDatabase db = new ChildrenDatabase();
				db.open(parent.activity);
				int loadId = db.insertRecord(parentSex, name, new_family_savename_edit.getText().toString());
				db.close();

				// A result of -1 starts no screen, but the dialog is still dismissed; Free false
				// marks this as a saved family.
				if (loadId != -1) {
					Intent intent = new Intent(parent.activity, Family_Selection.class);
					intent.putExtra("FamilyId", loadId);
					intent.putExtra("Free", false);
					parent.activity.startActivity(intent);
				}
				parent.activity.primaryDialog.dismiss();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

}
