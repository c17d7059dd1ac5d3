/*
 * Shows the detailed result for one family. The child's sex and a family id come from saved state
 * or the launching intent. onStart starts a ResultLoaderRunnable on a background thread until
 * resultGroups has been filled. The Export and Preview buttons lead to showExportDialog, whose
 * choice list goes to ExportDialogListener along with the preview flag. collapse and expand remove
 * and insert views in the container to open and close items. An assistant Timer is cancelled in
 * onStop and recreated in onRestart.
 */
package com.valbetor.ourschildren;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Timer;

public class Result_Activity extends Activity {
	int sexChild = 0;
	int parentSex;
	String familyId;
	AssistantHelper assistant;
	PreferencesStore prefs; 
	Timer timer;
	Thread exportThread;
	/**
	 * Stays null until a load has filled it, and onStart uses that null to decide whether to load.
	 */
	ArrayList<ResultGroup[]> resultGroups;
	String coverTitle = "";
	int lastMode = -1;
	ScrollView scrollView;
	LinearLayout container;
	PdfExporter exporter;
	
	/**
	 * Removes item from the container layout; the counterpart of expand.
	 */
	public void collapse(View item) {
		container.removeView(item);
	}

	public void expand(View v, TextView parentItem) {
		// Inserts v right after parentItem, so parentItem at index 2 puts v at index 3. The index
		// comes from parentItem's parent, so that parent must be container for the position to be
		// right.
		container.addView(v, ((ViewGroup) parentItem.getParent()).indexOfChild(parentItem) + 1);
	}

	/**
	 * The same dialog serves Export and Preview; only the preview flag passed to
	 * ExportDialogListener differs.
	 */
	protected void showExportDialog(final boolean preview) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle(R.string.action_export);

		builder.setItems(R.array.action_export_array, new ExportDialogListener(this, preview));
		
		builder.setCancelable(true);

		builder.create();

		builder.show();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_result);
		if (savedInstanceState != null && savedInstanceState.containsKey("ConfigChanged")){
				sexChild = savedInstanceState.getInt("SexChild");
				familyId = savedInstanceState.getString("FamilyId");
		}else if (getIntent().getExtras() != null ){
		    	sexChild = getIntent().getExtras().getInt("SexChild");
		    	familyId = getIntent().getExtras().getString("FamilyId");
		}

    	// Unlike the free result screen, the assistant is created here before any result is
    	// loaded.
    	assistant = new AssistantHelper(this);

		prefs = new PreferencesStore(this);
		prefs.load();

		Button export = (Button) findViewById(R.id.export);
		export.setOnClickListener(new ExportClickListener(this));
		
		Button preview = (Button) findViewById(R.id.preview);
		preview.setOnClickListener(new PreviewClickListener(this));
	}
		
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	protected void onDestroy() {
		try {
			assistant.finalize();
		}catch (Exception e) {
			e.printStackTrace();
		} catch (Throwable e) {
			e.printStackTrace();
		}
					
		super.onDestroy();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_export:
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onPause() {
	    super.onPause();
	}
	
	@Override
	public void onResume() {
	    super.onResume();
	}
	
	@Override
	  public void onSaveInstanceState(Bundle savedInstanceState) {
	    // ConfigChanged makes onCreate read these saved values instead of the intent extras.
	    savedInstanceState.putString("ConfigChanged", "true");
	    savedInstanceState.putInt("SexChild", sexChild);
	    savedInstanceState.putInt("ParentSex", parentSex);
	    savedInstanceState.putString("FamilyId", familyId);
	    
	    super.onSaveInstanceState(savedInstanceState);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Loads only while resultGroups is null, so a stop and start after a successful load does not
		// reload.
		if (resultGroups==null){
			Handler mHandler = new Handler();
			new Thread(new ResultLoaderRunnable(this, mHandler)).start();
		}
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		// onStop cancelled the assistant's timer; a new one takes up the tips again.
		if (timer!=null && prefs.showAssistant) {
			timer = new Timer();
			// The task chain is TimerRefreshTask around ResultsViewLoader around a
			// ResultLoaderRunnable built with a null handler, and the first tick comes after
			// 120000 ms, then one every 60000 ms.
			timer.schedule(new TimerRefreshTask(new ResultsViewLoader(new ResultLoaderRunnable(this, null)), new Handler()), 120000, 60000);
		}
	}
	
	@Override
	protected void onStop() {
		try {
			// timer is set by ResultsViewLoader once the result is shown and by onRestart; while
			// it is still null this is skipped.
			if (timer!=null && prefs!=null && prefs.showAssistant==true ){
				// cancel stops further ticks and purge clears the cancelled task from the queue.
				timer.cancel();
				timer.purge();
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		super.onStop();
	}

}
