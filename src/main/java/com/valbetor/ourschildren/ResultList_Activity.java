/*
 * Shows the saved results in a ListView backed by ResultListAdapter. Each onStart starts a
 * ResultListLoader on a new thread with a Handler made on the UI thread, so the list is reloaded
 * every time the screen comes back. A long press opens a context menu with one delete item, and
 * that deletion also runs on its own thread through ResultDeleteTask. showPremiumDialog shows a
 * message, with an optional premium button.
 */
package com.valbetor.ourschildren;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

public class ResultList_Activity extends Activity {
	
	ResultListAdapter resultAdapter;
	ListView  listView;
	public PreferencesStore prefs; 

	/**
	 * Builds a dialog whose body is the assistant layout showing the string resId. When
	 * withPremiumButton is true, a neutral button opens PremiumDialogClickListener. Any exception
	 * while building or showing it is only printed.
	 */
	final void showPremiumDialog(int resId, boolean withPremiumButton){
		try{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.dialog_low_premium_title);
			
			View layout = getLayoutInflater().inflate(R.layout.assistent_layout, null);
			TextView assistent_text = (TextView ) layout.findViewById(R.id.res_button_title);
			assistent_text.setText(resId);
			layout.setBackgroundDrawable(null);
			builder.setView(layout);
		
			builder.setNegativeButton(android.R.string.ok,null);
			if (withPremiumButton){
				builder.setNeutralButton(R.string.main_premium, new PremiumDialogClickListener(this));
			}
			AlertDialog dialog = builder.create();
			dialog.show();
			// The window exists only after show, so the transparent background is set afterwards.
			dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent); 
		}catch(Exception e){
			e.printStackTrace();
		}
	} 
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// Item id 1 is the delete entry added in onCreateContextMenu.
		if (item.getItemId() == 1) {
		    AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		    // When the adapter has no entry at this position nothing is deleted, but the event is
		    // still consumed.
		    ResultEntry rec = resultAdapter.getItemAt(info.position);
			if (rec!=null){
				// Created on the UI thread, so this Handler is bound to the main looper.
				Handler mHandler = new Handler();
				new Thread(new ResultDeleteTask(this, mHandler, rec, info)).start();
			}
		    return true;
		}
		return super.onContextItemSelected(item);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_resultlist);
		resultAdapter = new ResultListAdapter(this);
		listView = (ListView) findViewById(R.id.listView1);
		listView.setOnItemClickListener(new ResultListItemClickListener(this));
		
		registerForContextMenu(listView);
		
		prefs = new PreferencesStore(this);
		prefs.load();
	}

	@Override
	protected void onStart() {
		super.onStart();
		Handler mHandler = new Handler();
		// Runs on every start, not only the first, so the list reloads each time the activity
		// becomes visible.
		new Thread(new ResultListLoader(this, mHandler)).start();
	}
	
	@Override
    public void onCreateContextMenu(ContextMenu menu, View v,
        ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.add(0, 1, 0, getString(R.string.main_delete)); //groupId, itemId, order, title
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public void onDestroy() {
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
