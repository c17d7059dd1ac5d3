/*
 * Edits one parent's traits in free mode through thirteen dialog buttons, whose selections are
 * stored as one comma-separated list of ids in the free-results row. onCreate takes the family id
 * and parent sex from the saved state after a configuration change, or else from the launching
 * intent, and picks a background by orientation. It then parses the "results_dad" column with
 * parseIntList and gives each button its choices and its default selection. onStop writes the
 * selections back to the same column in the same index order, 0 eye color through 12 blood group,
 * so the reading and writing code must keep the same positions. When the assistant is on, a timer
 * shows tips; onStop cancels it and onRestart schedules a new one.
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

public class Dad_edit_Free extends Activity {
	AssistantHelper assistantMessenger;
	PreferencesStore settings;
	Timer helpTimer;
	int familyId;
	int parentSex;
	
	aDialogButton bloodGroupButton = null;
	aDialogButton varicosityButton = null;
	aDialogButton armButton = null;
	aDialogButton hearingButton = null;
	aDialogButton noseSizeButton = null;
	aDialogButton lopEaredButton = null;
	aDialogButton frecklesButton = null;
	aDialogButton voiceButton = null;
	aDialogButton mouthLipsButton = null;
	aDialogButton skullShapeButton = null;
	aDialogButton auburnHairButton = null;
	aDialogButton hairColorButton = null;
	aDialogButton eyeColorButton = null;
	
	/**
	 * Returns null when the cursor has no row. Otherwise it splits the first row's value of the
	 * given column on commas and parses each piece, so "3,x,5" gives {3, 0, 5}, and the array has
	 * as many entries as the split produced.
	 */
	private int[] parseIntList(Cursor ci, String column) {
		if (!ci.moveToFirst())
			return null;

		int[] resultsArray;
		String[] resultsStringArray;
		resultsStringArray = ci.getString(ci.getColumnIndex(column)).split(",");
		resultsArray = new int[resultsStringArray.length];
		for (int count = 0; count < resultsStringArray.length; count++) {
			try {
				resultsArray[count] = Integer
						.parseInt(resultsStringArray[count]);
			} catch (NumberFormatException e) {
				// Leaves 0 when an entry is not a number.
			}
		}
		return resultsArray;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_signs_edit_free);
		ImageView tmpImageView = (ImageView) findViewById(R.id.imageView1);
		// Landscape pins the background to the right edge at its natural width, while portrait
		// stretches it over the whole screen. Any other orientation value keeps the layout's own
		// parameters and image.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
			lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
			tmpImageView.setLayoutParams(lp);
			tmpImageView.setImageResource(R.drawable.dad_edit_bkg_landscape);
		} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
			tmpImageView.setLayoutParams(lp);
			tmpImageView.setImageResource(R.drawable.dad_edit_bkg_portrait);
		}
		// Only the presence of the ConfigChanged key, written by onSaveInstanceState, is checked,
		// and its value is ignored. A fresh start reads both values from the intent, whose extras
		// must then be present.
		if (savedInstanceState != null
				&& savedInstanceState.containsKey("ConfigChanged") == true) {
			familyId = savedInstanceState.getInt("FamilyId");
			parentSex = savedInstanceState.getInt("ParentSex");
		} else {
			familyId = getIntent().getExtras().getInt("FamilyId");
			parentSex = getIntent().getExtras().getInt("ParentSex");
			}

		// The connection stays open through the parsing and button setup, and it is closed after
		// the if block on both paths.
		ChildrenDatabase db = new ChildrenDatabase();
		db.open(this);
		ChildTraitCatalog catalog = new ChildTraitCatalog();
		Cursor results = db.queryFreeResults();
		// Position i of this array is the stored selection for one trait. onStop writes the same
		// positions back, 0 eye color through 12 blood group, so the two lists must change
		// together.
		int[] resultsArray = parseIntList(results, "results_dad");
		results.close();
		// A missing or empty row leaves every button field null. A row with data needs at least 13
		// entries, one for each index read below.
		if (resultsArray != null && resultsArray.length > 0) {
			eyeColorButton = (aDialogButton) findViewById(R.id.btn_eye_color);
			eyeColorButton.setItems(
					catalog.womanEyeColorDetail, catalog.manEyeColorOptions);
			eyeColorButton.setDefaultItemId(resultsArray[0]);
			
			mouthLipsButton = (aDialogButton) findViewById(R.id.btn_mouth_lips);
			mouthLipsButton.setItems(catalog.mouthLipsHeader, catalog.mouthLipsOptions);
			mouthLipsButton.setDefaultItemId(resultsArray[1]);
			
			skullShapeButton = (aDialogButton) findViewById(R.id.btn_face_and_head_skull_shape);
			skullShapeButton.setItems(catalog.skullShapeHeader, catalog.skullShapeOptions);
			skullShapeButton.setDefaultItemId(resultsArray[2]);
			
			frecklesButton = (aDialogButton) findViewById(R.id.btn_face_and_head_freckles);
			frecklesButton.setItems(catalog.frecklesHeader, catalog.frecklesOptions);
			frecklesButton.setDefaultItemId(resultsArray[3]);
			
			voiceButton = (aDialogButton) findViewById(R.id.btn_voice);
			voiceButton.setItems(catalog.voiceHeader, catalog.voiceManOptions);
			voiceButton.setDefaultItemId(resultsArray[4]);
			
			noseSizeButton = (aDialogButton) findViewById(R.id.btn_nose_size);
			noseSizeButton.setItems(catalog.noseSizeHeader, catalog.noseSizeOptions);
			noseSizeButton.setDefaultItemId(resultsArray[5]);
			
			lopEaredButton = (aDialogButton) findViewById(R.id.btn_ears_lop_eared);
			lopEaredButton.setItems(catalog.earLopEaredHeader, catalog.earLopEaredOptions);
			lopEaredButton.setDefaultItemId(resultsArray[6]);
			
			hearingButton = (aDialogButton) findViewById(R.id.btn_hearing_quality_of_hearing);
			hearingButton.setItems(catalog.hearingQualityHeader, catalog.hearingQualityOptions);
			hearingButton.setDefaultItemId(resultsArray[7]);
			
			hairColorButton = (aDialogButton) findViewById(R.id.btn_color_hair);
			hairColorButton.setItems(catalog.hairColorHeader, catalog.hairColorWomanOptionsAlt);
			hairColorButton.setDefaultItemId(resultsArray[8]);
			
			auburnHairButton = (aDialogButton) findViewById(R.id.btn_auburn_hair);
			auburnHairButton.setItems(catalog.hairAuburnHeader, catalog.hairAuburnOptionsAlt);
			auburnHairButton.setDefaultItemId(resultsArray[9]);
			
			armButton = (aDialogButton) findViewById(R.id.btn_hands_active_arm);
			armButton.setItems(catalog.activeArmHeader, catalog.activeArmOptions);
			armButton.setDefaultItemId(resultsArray[10]);
			
			varicosityButton = (aDialogButton) findViewById(R.id.btn_feet_varicosity);
			varicosityButton.setItems(catalog.varicosityHeader, catalog.varicosityOptions);
			varicosityButton.setDefaultItemId(resultsArray[11]);
			
			bloodGroupButton = (aDialogButton) findViewById(R.id.btn_blood_blood_group);
			bloodGroupButton.setItems(catalog.bloodGroupHeader, catalog.bloodGroupOptions);
			bloodGroupButton.setDefaultItemId(resultsArray[12]);
		}

		db.close();

		assistantMessenger = new AssistantHelper (this);
		settings = new PreferencesStore(this);
		settings.load();
		if (settings.showAssistant == true) {
			// Parent sex 0 selects the dad wording and any other value selects the mom wording.
			// The 7 is passed through to showForSeconds.
			if (parentSex == 0)
				assistantMessenger.showForSeconds(getString(R.string.assistent_select_add_info_dad),7);
			else
				assistantMessenger.showForSeconds(getString(R.string.assistent_select_add_info_mom),7);
			// The first tip comes 80 seconds after creation, then every 60 seconds, until onStop
			// cancels the timer.
			helpTimer = new Timer();
			// The Handler is made on the thread running onCreate, which is the main thread, so the
			// timer task has a way to post its work back to the UI.
			final Handler handler = new Handler();
			helpTimer.schedule(new DadFreeRefreshTimerTask(this, handler), 80000, 60000);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	protected void onDestroy() {
		try {
			// finalize is called directly to release the assistant, and both catches keep any
			// failure from skipping super.onDestroy().
			assistantMessenger.finalize();
		} catch (Exception e) { e.printStackTrace();
		} catch (Throwable e) { e.printStackTrace(); }
		super.onDestroy();
	}

	@Override
	public void onPause() {
		//Save actions are completed in onStop()
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		// onCreate looks only for this key to tell a recreation from a fresh start, so the stored
		// string does not matter.
		savedInstanceState.putString("ConfigChanged", "true");
		savedInstanceState.putInt("FamilyId", familyId);
		savedInstanceState.putInt("ParentSex", parentSex);
	    super.onSaveInstanceState(savedInstanceState);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// onStop cancelled the assistant's timer; a new one takes up the tips again.
		if (helpTimer != null && settings.showAssistant == true) {
			// A java.util.Timer that has been cancelled accepts no more tasks, so a fresh one is
			// made. helpTimer is non-null only if the assistant was on when the screen was
			// created.
			helpTimer = new Timer();
			helpTimer.schedule(new DadFreeRefreshTimerTask(this, new Handler()), 80000, 60000);
		}
	}

	@Override
	protected void onStop() {
		ChildrenDatabase db = null;
		try {
			if (helpTimer != null) {
				// The timer is cancelled under the same showAssistant condition that created it,
				// and purge drops the cancelled task from its queue.
				if (settings != null && settings.showAssistant == true) {
					helpTimer.cancel();
					helpTimer.purge();
				}
			}
			db = new ChildrenDatabase();
			db.open(this);
			// Builds the format that parseIntList reads: 13 ids in index order with no trailing
			// comma, for example "2,0,1,0,0,1,0,0,3,0,0,1,2".
			String resultsString = "";
			resultsString += eyeColorButton.getSelectedItemId() + ","; //0
			resultsString += mouthLipsButton.getSelectedItemId() + ","; //1
			resultsString += skullShapeButton.getSelectedItemId() + ","; // 2
			resultsString += frecklesButton.getSelectedItemId() + ","; // 3
			resultsString += voiceButton.getSelectedItemId() + ","; // 4
			resultsString += noseSizeButton.getSelectedItemId() + ","; // 5
			resultsString += lopEaredButton.getSelectedItemId() + ","; // 6
			resultsString += hearingButton.getSelectedItemId() + ","; // 7
			resultsString += hairColorButton.getSelectedItemId() + ","; // 8
			resultsString += auburnHairButton.getSelectedItemId() + ","; // 9
			resultsString += armButton.getSelectedItemId() + ","; // 10
			resultsString += varicosityButton.getSelectedItemId() + ","; // 11
			resultsString += bloodGroupButton.getSelectedItemId(); // 12
			ContentValues freeresultsCV = new ContentValues();
			freeresultsCV.put("results_dad", resultsString);
			// Overwrites the results_dad column of the free-results row, so the next onCreate
			// starts from these selections.
			db.updateFreeResults(freeresultsCV);
		} catch (Exception e) { e.printStackTrace(); } finally {
			// The connection is closed whether the save finished or an exception ended it.
			if (db != null) db.close();
		}
		super.onStop();
	}
}
