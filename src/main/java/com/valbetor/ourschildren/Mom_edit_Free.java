/*
 * Lets the user review and change the mother's inherited traits in the free mode. onCreate reads a
 * comma-separated list of option ids from the "results_mom" column, and each entry seeds one trait
 * button. onStop writes the buttons' current selections back in the same order. The family id and
 * parent sex come from the intent, or from the saved bundle after recreation. When assistant hints
 * are enabled, a Timer repeats a hint task; onStop cancels it and onRestart schedules a new one.
 */
package com.valbetor.ourschildren;

import android.app.Activity;
import android.content.ContentValues;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Timer;

public class Mom_edit_Free extends Activity {
	
	/**
	 * Created in onCreate only when the assistant is enabled, otherwise left null; onRestart
	 * relies on that null to decide whether to restart the hints.
	 */
	Timer hintTimer;
	
	int familyId;
	/**
	 * A value of 0 selects the dad hint text in onCreate; any other value selects the mom text.
	 */
	int parentSex;
	
	PreferencesStore settings;
	
	/**
	 * Each trait button stays null unless onCreate loaded stored results, and onCreate and onStop
	 * must use the same slot index for each button.
	 */
	aDialogButton eyeColorButton = null;
	
	aDialogButton mouthLipsButton = null;
	aDialogButton skullShapeButton = null;
	aDialogButton frecklesButton = null;
	
	aDialogButton voiceButton = null;
	
	aDialogButton noseSizeButton = null;
	
	aDialogButton earLobeButton = null;
	
	aDialogButton hearingButton = null;
	
	aDialogButton hairColorButton = null;
	aDialogButton auburnHairButton = null;
	
	aDialogButton armActivityButton = null;
	
	aDialogButton feetVaricosityButton = null;
	
	aDialogButton bloodGroupButton = null;
	
	AssistantHelper assistant;
	
	/**
	 * Reads the named column of the first row as comma-separated integers; returns null when the
	 * cursor has no rows.
	 */
	private int[] parseIntColumn(Cursor c, String columnName) {
		if(c.moveToFirst())
		{
			int columnIndex = c.getColumnIndex(columnName);
			String str = c.getString(columnIndex);
			// For example "3,1,x" splits into three parts and gives {3, 1, 0}.
			String[] splited = str.split(",");
			int[] arr = new int[splited.length];
			for(int i = 0; i < splited.length; ++i)
			{
				try {
					// A part that fails to parse is skipped, so its slot keeps Java's default 0.
					arr[i] = Integer.parseInt(splited[i]);
				}
				catch (NumberFormatException e){}
			}
			return arr;
		}
		return null;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_signs_edit_free);
		
		ImageView iv = (ImageView) findViewById(R.id.imageView1);
    	// Landscape puts the left-aligned background at wrap-content width and full height, while
    	// portrait fills both directions; any other orientation leaves the image's layout as it
    	// is.
    	if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
    	{
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
			iv.setLayoutParams(params);		    		
    		iv.setImageResource(R.drawable.mom_edit_bkg_landscape);
    	}
    	else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
    	{
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
			iv.setLayoutParams(params);		    		
			iv.setImageResource(R.drawable.mom_edit_bkg_portrait);
    	}
    	
		// The "ConfigChanged" key is written only by onSaveInstanceState, so its presence means
		// the activity is being recreated and the intent extras are not read.
		if (savedInstanceState != null && savedInstanceState.containsKey("ConfigChanged")) {
			// we restore critical state
			familyId = savedInstanceState.getInt("FamilyId");
			parentSex = savedInstanceState.getInt("ParentSex");
		} else {
			Bundle extras = getIntent().getExtras();
			familyId = extras.getInt("FamilyId");
			parentSex = extras.getInt("ParentSex");
		}
		
		// open the database
		ChildrenDatabase store = new ChildrenDatabase();
		store.open(this);
		// The instance is not kept; only the static option arrays of ChildTraitCatalog are read
		// below.
		new ChildTraitCatalog();
		Cursor results = store.queryFreeResults();
		
		// The cursor is closed right after parsing because only the int array is needed from here
		// on.
		int[] loadedResults = parseIntColumn(results, "results_mom");
		results.close();

		// Slots 0 to 12 of the stored list map to the thirteen buttons in the order onStop writes
		// them.
		if (loadedResults != null && loadedResults.length > 0) {
			
			eyeColorButton = (aDialogButton) findViewById(R.id.btn_eye_color);
			eyeColorButton.setItems(ChildTraitCatalog.womanEyeColorDetail, ChildTraitCatalog.womanEyeColorOptions);
			// The stored option id becomes the button's default selection, for example 2
			// preselects option 2 of the eye colour list.
			int defaultItemId = loadedResults[0];
			eyeColorButton.setDefaultItemId(defaultItemId);
			
			mouthLipsButton = (aDialogButton) findViewById(R.id.btn_mouth_lips);
			mouthLipsButton.setItems(ChildTraitCatalog.mouthLipsHeader, ChildTraitCatalog.mouthLipsOptions);
			defaultItemId = loadedResults[1];
			mouthLipsButton.setDefaultItemId(defaultItemId);
			
			skullShapeButton = (aDialogButton) findViewById(R.id.btn_face_and_head_skull_shape);
			skullShapeButton.setItems(ChildTraitCatalog.skullShapeHeader, ChildTraitCatalog.skullShapeOptions);
			defaultItemId = loadedResults[2];
			skullShapeButton.setDefaultItemId(defaultItemId);
			
			frecklesButton = (aDialogButton) findViewById(R.id.btn_face_and_head_freckles);
			frecklesButton.setItems(ChildTraitCatalog.frecklesHeader, ChildTraitCatalog.frecklesOptions);
			defaultItemId = loadedResults[3];
			frecklesButton.setDefaultItemId(defaultItemId);
			
			voiceButton = (aDialogButton) findViewById(R.id.btn_voice);
			voiceButton.setItems(ChildTraitCatalog.voiceHeader, ChildTraitCatalog.voiceWomanOptions);
			defaultItemId = loadedResults[4];
			voiceButton.setDefaultItemId(defaultItemId);
			
			noseSizeButton = (aDialogButton) findViewById(R.id.btn_nose_size);
			noseSizeButton.setItems(ChildTraitCatalog.noseSizeHeader, ChildTraitCatalog.noseSizeOptions);
			defaultItemId = loadedResults[5];
			noseSizeButton.setDefaultItemId(defaultItemId);
			
			earLobeButton = (aDialogButton) findViewById(R.id.btn_ears_lop_eared);
			earLobeButton.setItems(ChildTraitCatalog.earLopEaredHeader, ChildTraitCatalog.earLopEaredOptions);
			defaultItemId = loadedResults[6];
			earLobeButton.setDefaultItemId(defaultItemId);
			
			hearingButton = (aDialogButton) findViewById(R.id.btn_hearing_quality_of_hearing);
			hearingButton.setItems(ChildTraitCatalog.hearingQualityHeader, ChildTraitCatalog.hearingQualityOptions);
			defaultItemId = loadedResults[7];
			hearingButton.setDefaultItemId(defaultItemId);
			
			hairColorButton = (aDialogButton) findViewById(R.id.btn_color_hair);
			hairColorButton.setItems(ChildTraitCatalog.hairColorHeader, ChildTraitCatalog.hairColorWomanOptions);
			defaultItemId = loadedResults[8];
			hairColorButton.setDefaultItemId(defaultItemId);
			
			auburnHairButton = (aDialogButton) findViewById(R.id.btn_auburn_hair);
			auburnHairButton.setItems(ChildTraitCatalog.hairAuburnHeader, ChildTraitCatalog.hairAuburnOptions);
			defaultItemId = loadedResults[9];
			auburnHairButton.setDefaultItemId(defaultItemId);
			
			armActivityButton = (aDialogButton) findViewById(R.id.btn_hands_active_arm);
			armActivityButton.setItems(ChildTraitCatalog.activeArmHeader, ChildTraitCatalog.activeArmOptions);
			defaultItemId = loadedResults[10];
			armActivityButton.setDefaultItemId(defaultItemId);
			
			feetVaricosityButton = (aDialogButton) findViewById(R.id.btn_feet_varicosity);
			feetVaricosityButton.setItems(ChildTraitCatalog.varicosityHeader, ChildTraitCatalog.varicosityOptions);
			defaultItemId = loadedResults[11];
			feetVaricosityButton.setDefaultItemId(defaultItemId);
			
			bloodGroupButton = (aDialogButton) findViewById(R.id.btn_blood_blood_group);
			bloodGroupButton.setItems(ChildTraitCatalog.bloodGroupHeader, ChildTraitCatalog.bloodGroupOptions);
			defaultItemId = loadedResults[12];
			bloodGroupButton.setDefaultItemId(defaultItemId);
		}
		
		// The store is closed only after the cursor work is done, since the query cursor comes
		// from this store.
		store.close();
		
        // initialize the assistent box
        assistant = new AssistantHelper(this);
        
        settings = new PreferencesStore(this);
		settings.load();
        
        // The hint text is shown for 7 seconds; after that the timer below takes over with
        // repeated hints.
        if (settings.showAssistant) {
            // give some hints about whats to do
            if (parentSex == 0)
            {
            	assistant.showForSeconds(getString(R.string.assistent_select_add_info_dad), 7);
            }
            else
            {
            	assistant.showForSeconds(getString(R.string.assistent_select_add_info_mom), 7);
            }
            
            hintTimer = new Timer();
            
            Handler h = new Handler();
            // The first hint task runs 80 seconds after start and then every 60 seconds. The
            // Handler is built on the main thread, so the task gets a handle to that thread's
            // looper.
            hintTimer.schedule(new MomFreeRefreshTimerTask(this, h), 80000, 60000);
        }
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	protected void onDestroy() {
		try {
			// Throwable is caught as well as Exception because finalize may declare it; either way
			// super.onDestroy still runs.
			assistant.finalize();
		} catch (Exception e) {
			e.printStackTrace();
		} catch (Throwable e) {
			e.printStackTrace();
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

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Marks the bundle so onCreate takes the ids from it instead of from the intent extras.
		outState.putString("ConfigChanged", "true");
		outState.putInt("FamilyId", familyId);
		outState.putInt("ParentSex", parentSex);
		super.onSaveInstanceState(outState);
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		// onStop cancelled the assistant's timer; a new one takes up the tips again.
		if (hintTimer != null && settings.showAssistant) {
			// A cancelled java.util.Timer rejects new tasks, so a fresh Timer is created with the
			// same 80-second delay and 60-second period.
			hintTimer = new Timer();
			hintTimer.schedule(new MomFreeRefreshTimerTask(this, new Handler()), 80000, 60000);
		}
	}
	
	@Override
	protected void onStop() {
		ChildrenDatabase store = null;
		try
		{
			if (this.hintTimer != null)
			{
				// The timer is cancelled only when hints are enabled, which matches the condition
				// under which onCreate created it. purge drops the cancelled tasks from its queue.
				if (this.settings != null && this.settings.showAssistant)
				{
					this.hintTimer.cancel();
					this.hintTimer.purge();
				}
			}
			
			store = new ChildrenDatabase();
			
			store.open(this);
			
			// Builds thirteen ids joined by commas, for example "2,0,1,...,3", in the same slot
			// order onCreate reads.
			String resultsStr = "";
			
			resultsStr += String.valueOf(eyeColorButton.getSelectedItemId()) + ",";
			
			resultsStr += String.valueOf(mouthLipsButton.getSelectedItemId()) + ",";
			resultsStr += String.valueOf(skullShapeButton.getSelectedItemId()) + ",";
			resultsStr += String.valueOf(frecklesButton.getSelectedItemId()) + ",";
			
			resultsStr += String.valueOf(voiceButton.getSelectedItemId()) + ",";
			
			resultsStr += String.valueOf(noseSizeButton.getSelectedItemId()) + ",";
			
			resultsStr += String.valueOf(earLobeButton.getSelectedItemId()) + ",";
			
			resultsStr += String.valueOf(hearingButton.getSelectedItemId()) + ",";
			
			resultsStr += String.valueOf(hairColorButton.getSelectedItemId()) + ",";
			resultsStr += String.valueOf(auburnHairButton.getSelectedItemId()) + ",";
			
			resultsStr += String.valueOf(armActivityButton.getSelectedItemId()) + ",";
			
			resultsStr += String.valueOf(feetVaricosityButton.getSelectedItemId()) + ",";
			
			// The last id has no trailing comma, so a split yields exactly thirteen parts.
			resultsStr += String.valueOf(bloodGroupButton.getSelectedItemId());
			
			ContentValues data = new ContentValues();
			data.put("results_mom", resultsStr);
			
			// Overwrites the stored free-mode results, so the next onCreate preselects what the
			// user left here.
			store.updateFreeResults(data);
		}
		catch (Exception e)
		{
			// If any step fails, for example because a button was never set up, nothing is saved;
			// the error is printed and the finally block still closes the store.
			e.printStackTrace();
		}
		finally
		{
			// The connection is closed whether the save finished or an exception ended it.
			if (store != null) store.close();
		}
		super.onStop();
	}
}
