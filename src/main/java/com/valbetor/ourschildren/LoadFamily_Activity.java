/*
 * Lists the stored families and lets the user rename, copy or delete one through a long-press
 * context menu. onCreate fills a FamilyListAdapter from the database's record list, and it sets up
 * the list, its click listener, the context menu and the settings only when at least one record
 * exists. onCreateContextMenu adds items with ids 3 (rename), 2 (copy) and 1 (delete), and
 * onContextItemSelected branches on those ids. Rename and copy open AlertDialogs prefilled from
 * the record, and their OK buttons get listener objects after the dialog is shown. Delete removes
 * the record from both the database and the adapter. onDestroy dismisses any dialog still on
 * screen.
 */
package com.valbetor.ourschildren;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.EditText;
import android.widget.ListView;

public class LoadFamily_Activity extends Activity {
	FamilyListAdapter familyAdapter; 
	public PreferencesStore settings;
	ListView familyList;
	Dialog renameDialog;
	Dialog copyDialog;
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// Item 3 is rename, as added in onCreateContextMenu.
		if (item.getItemId() == 3) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this)
					.setTitle(R.string.dialog_rename_family_title);

				// Set view and button listeners
				LayoutInflater inflater = getLayoutInflater();
				View renameDialogView = inflater.inflate(
					R.layout.adialog_rename_family, null);
				builder.setView(renameDialogView);
				
				// The database is opened only to read the current title, and it is closed before
				// the dialog appears.
				ChildrenDatabase fs = new ChildrenDatabase();
				fs.open(this);
				EditText editText = (EditText) renameDialogView
						.findViewById(R.id.rename_family_name_edit);
				
				AdapterContextMenuInfo menuInfo = (AdapterContextMenuInfo) item.getMenuInfo();
				FamilyEntry fc = familyAdapter.getItemAt(menuInfo.position);
				String common = getString(R.string.dialog_replace_family_title);
				
				String title = fs.getTitle(fc.id);
				// Removes each occurrence of the common prefix followed by a space, so only the
				// family's own name is edited. A title without the prefix stays as it is.
				title = title.replace(common + " ", "");
				editText.setText(title);
				fs.close();
				builder.setNegativeButton(android.R.string.cancel, null);
				// The OK button gets a null listener here and its real listener only after show(),
				// because getButton returns the button only once the dialog is shown. A listener
				// set that way also keeps a click from closing the dialog on its own.
				builder.setNeutralButton(android.R.string.ok, null);
				renameDialog = builder.create();
				renameDialog.show();
				renameDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
				((AlertDialog) renameDialog)
					.getButton(AlertDialog.BUTTON_NEUTRAL)
					.setOnClickListener(new RenameFamilyClickListener(this, renameDialogView, fc));
		}
		if (item.getItemId() == 2) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this)
					.setTitle(R.string.dialog_copy_family_title);
			LayoutInflater inflater = getLayoutInflater();
			View copyDialogView = inflater.inflate(R.layout.adialog_copy_family, null);
			builder.setView(copyDialogView);
			ChildrenDatabase fs = new ChildrenDatabase();
			fs.open(this);
			EditText nameText = (EditText) copyDialogView
					.findViewById(R.id.copy_family_name_edit);
			EditText saveNameText = (EditText) copyDialogView
					.findViewById(R.id.copy_family_savename_edit);
			AdapterContextMenuInfo menuInfo = (AdapterContextMenuInfo) item.getMenuInfo();
			FamilyEntry fc = familyAdapter.getItemAt(menuInfo.position);
			String common = getString(R.string.dialog_replace_family_title);
			
			ContentValues f = fs.getRecord(fc.id);
			String title = f.getAsString("title");
			title = title.replace(common + " ", "");
			nameText.setText(title);
			// The copy dialog also fills the record's "save" value into the second field.
			saveNameText.setText(f.getAsString("save"));
			fs.close();    

			    
			builder.setNegativeButton(android.R.string.cancel, null);
			builder.setNeutralButton(android.R.string.ok, null);
			copyDialog = builder.create();
			copyDialog.show();
			copyDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
			((AlertDialog) copyDialog)
				.getButton(AlertDialog.BUTTON_NEUTRAL)
				.setOnClickListener(new CopyFamilyClickListener(this, copyDialogView, fc));

		}
		// Delete removes the record first, then removes the adapter row at the same position, and
		// then redraws the list.
		if (item.getItemId() == 1) {
			AdapterContextMenuInfo menuInfo = (AdapterContextMenuInfo) item.getMenuInfo();
			ChildrenDatabase fs = new ChildrenDatabase();
			fs.open(this);
				FamilyEntry fc = familyAdapter.getItemAt(menuInfo.position);
				if (fc != null) {
					fs.deleteRecord(fc.id);
					familyAdapter.removeItem(menuInfo.position);
					familyAdapter.notifyDataSetChanged();
				}
			fs.close();
			return true;
		}
		return super.onContextItemSelected(item);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loadfamily);
		ChildrenDatabase fs = new ChildrenDatabase();
		fs.open(this);
		int recordCount = fs.getRecordCount();
		// With no records nothing is set up, and the adapter, list, listeners, context menu and
		// settings all stay unset.
		if (recordCount != 0) {
			familyAdapter = new FamilyListAdapter(this);
			Cursor list = fs.listRecords();
			if (list.moveToFirst()) {
				do {
					// listRecords columns are read by position: 0 is the id, 1 the title and 2 the
					// modified date.
					int id = list.getInt(0);
					String t = list.getString(1);
					long modifiedDate = list.getLong(2);
					// The entry's parentSex is the family's role (0 dad, 1 mom), which picks the wording
					// of the rename and copy dialogs' complaints.
					familyAdapter.addItem(id, t, modifiedDate, fs.getRecord(id).getAsInteger("sex"), R.drawable.ic_launcher);
				} while (list.moveToNext());
			}
			list.close();

			familyList = (ListView) findViewById(R.id.listView1);
			familyList.setAdapter(familyAdapter);
			familyList.setOnItemClickListener(new FamilyListClickListener(this));

			// A long press on a list row opens the context menu built in onCreateContextMenu.
			registerForContextMenu(familyList);
			settings = new PreferencesStore(this);
			settings.load();
		}
		fs.close();
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
                ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
		// These ids, 3, 2 and 1, are the values onContextItemSelected tests.
		menu.add(Menu.NONE, 3, Menu.NONE, getString(R.string.main_rename));
        menu.add(Menu.NONE, 2, Menu.NONE, getString(R.string.main_copy));
		menu.add(Menu.NONE, 1, Menu.NONE, getString(R.string.main_delete));
 	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public void onDestroy() { 
		// Open dialogs are dismissed so no dialog window outlives the activity.
		if (copyDialog != null && copyDialog.isShowing() ) {
			copyDialog.dismiss();
		}
		if (renameDialog != null && renameDialog.isShowing() ) {
			renameDialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
}
