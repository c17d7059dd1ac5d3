/*
 * Handles OK in the free new family dialog, which reads only the family name and parent choice. An
 * empty name gets the assistant's Dad or Mad message. Otherwise saveFreeResult stores the result
 * and Family_Selection opens with Free true and no FamilyId. Exceptions are printed and leave the
 * dialog open.
 */
package com.valbetor.ourschildren;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

class NewFamilyFreeConfirmClickListener implements View.OnClickListener {
	final NewFamilyFreeDialogClickListener parent;
	
	private final View view;

	NewFamilyFreeConfirmClickListener(NewFamilyFreeDialogClickListener parent,
			View view) {
		this.parent = parent;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		try {
			EditText new_family_name_edit = (EditText) view.findViewById(R.id.new_family_name_edit);
			RadioGroup new_family_radioGroup = (RadioGroup) view.findViewById(R.id.new_family_radioGroup1);

			// parentSex is 0 unless the mom radio button is checked, then 1; nothing checked counts as
			// 0.
			int parentSex = 0;
			if (new_family_radioGroup.getCheckedRadioButtonId() == R.id.new_family_radio_mom) {
				parentSex = 1;
			}

			if(new_family_name_edit.getText().toString().length() == 0) {
				String message = parentSex == 0 ? 
						parent.activity.getString(R.string.assistent_select_empty_family_name_Dad) : 
						parent.activity.getString(R.string.assistent_select_empty_family_name_Mad);
				
				parent.activity.assistantMessenger.show(message);
			} else {
				// Same title-plus-space prefix as the saved-family flow uses.
				String name = parent.activity.getString(R.string.dialog_replace_family_title) + " "
						+ new_family_name_edit.getText().toString();
				
				ChildrenDatabase db = new ChildrenDatabase();
				db.open(parent.activity);
				
				db.saveFreeResult(name, parentSex);
				
				db.close();

				Intent intent = new Intent(parent.activity, Family_Selection.class);
				// Free true tells Family_Selection to work from the free result rather than a
				// FamilyId.
				intent.putExtra("Free", true);
				parent.activity.startActivity(intent);
				// The dialog is dismissed only after the activity is started, so a failure before
				// this point leaves it showing.
				parent.activity.primaryDialog.dismiss();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

}
