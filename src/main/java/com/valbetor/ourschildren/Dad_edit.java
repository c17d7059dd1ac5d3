/*
 * Lets the user review and change one parent's stored traits for a family, split into fifteen
 * sections (eye, mouth, face and head, voice, growth, nose, ears, hearing, hair, hands, feet,
 * skin, blood, metabolism, hereditary diseases), numbered 1 to 15 in the order they are built.
 * onCreate reads familyId and parentSex and sets up two tabs. For each section it then inflates a
 * dashboard, loads the stored row into aDialogButton fields, and marks the title and buttons from
 * that section's change rows. onStop reads the chosen items back, updates each section's row,
 * records through logChange every property whose choice differs from the loaded one, and then
 * calls deleteChanges. The button fields and tabHost are the state the two methods share, so
 * onStop depends on onCreate having filled them. When the settings enable it, a Timer brings up
 * assistant tips while the screen is in the foreground.
 */
package com.valbetor.ourschildren;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TextView;

import java.util.Timer;

/**
 * All screen state sits in instance fields. onCreate fills them, the click, dialog and tab
 * listeners are handed this activity, and onStop and the menu handler read the fields back. A
 * failure part way through onCreate therefore leaves every field after that point null.
 */
public class Dad_edit extends Activity {


	/**
	 * Container that each section's inflated dashboard is added to by insertAfterTab and removed
	 * from by removeFromLayout. Positions in it are taken from each title's index in the title's
	 * own parent, so titles and dashboards are expected to share this container.
	 */
	private LinearLayout scrollLayout;
	ScrollView scrollView;
	/**
	 * Holds two tabs. "tag1" shows tab1, which carries the *_simple buttons found directly in the
	 * activity layout. "tag2" shows tab2. onStop reads the current tag to decide which button of
	 * each simple/extended pair supplies the value that is saved.
	 */
	TabHost tabHost;

	/**
	 * Created in onCreate after all database reads. Used for timed tips, for the help menu item
	 * and, in onDestroy, through finalize.
	 */
	AssistantHelper assistant;
	/**
	 * Created only when settings.showAssistant was true in onCreate. onStop checks for null
	 * before cancelling it.
	 */
	Timer assistantTimer;
	/**
	 * Loaded once in onCreate. Its showAssistant flag decides whether assistantTimer is created,
	 * and onRestart and onStop check it again before restarting or cancelling the timer.
	 */
	PreferencesStore settings;

	/**
	 * 0 selects the dad texts for the assistant tips, and any other value selects the mom texts.
	 * It comes from the saved state after a recreation, otherwise from the starting intent.
	 */
	int parentSex;
	/**
	 * Key passed to every queryGroup, queryChanges, updateGroupRow, insertChange and deleteChanges
	 * call, so all reads and writes on this screen apply to one family.
	 */
	int familyId;

	/**
	 * Builds the whole screen in one pass inside a single try. An exception anywhere is printed
	 * and ends the setup there, so the remaining sections are neither inflated nor filled, their
	 * button fields stay null, and the assistant and settings may stay unset. Sections are handled
	 * strictly in the order 1 to 15, and each one reuses the same local cursors and inflated-view
	 * variable.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try
		{
			// This layout must contain the tab host, tab1 and tab2, imageView1, scrollLayout1,
			// every section title looked up below and every *_simple button. The dashboards
			// themselves come from separate include layouts.
			setContentView(R.layout.activity_signs_edit);

			ImageView img = (ImageView) findViewById(R.id.imageView1);

			// In landscape the background image keeps its natural width and fills the height,
			// aligned to the right edge. In portrait it fills both directions. For any other
			// orientation value neither branch runs, and the image keeps the layout's own
			// parameters and drawable.
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
				img.setLayoutParams(params);

				img.setImageResource(R.drawable.dad_edit_bkg_landscape);

			} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				// Portrait case: a full-size image. ALIGN_PARENT_RIGHT has no visible effect when
				// the width already matches the parent, but it keeps the rule the same as in
				// landscape.
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
				img.setLayoutParams(params);

				img.setImageResource(R.drawable.dad_edit_bkg_portrait);
			}

			// onSaveInstanceState always writes the "ConfigChanged" key, so its presence marks a
			// recreation. In that case the ids saved there are used. On a first start both ids are
			// read from the intent extras instead.
			if(savedInstanceState != null &&  savedInstanceState.containsKey("ConfigChanged")){
				familyId = savedInstanceState.getInt("FamilyId");
				parentSex = savedInstanceState.getInt("ParentSex");
			} else {
				familyId = getIntent().getExtras().getInt("FamilyId");
				parentSex = getIntent().getExtras().getInt("ParentSex");
			}

			// A TabHost found by id, rather than one owned by a TabActivity, must have setup()
			// called before any addTab. Without it, addTab throws.
			tabHost=(TabHost)findViewById(android.R.id.tabhost);
			tabHost.setup();

			// First tab, "tag1", shows the tab1 content. onStop compares against this tag to pick
			// the simple buttons.
			TabHost.TabSpec spec=tabHost.newTabSpec("tag1");
			spec.setIndicator(getString(R.string.signs_tab));
			spec.setContent(R.id.tab1);
			tabHost.addTab(spec);

			// Second tab, "tag2", shows tab2. Any tag other than "tag1" makes onStop save the
			// extended buttons.
			spec=tabHost.newTabSpec("tag2");
			spec.setIndicator(getString(R.string.signs_tabext));
			spec.setContent(R.id.tab2);
			tabHost.addTab(spec);

			// One connection serves every query in onCreate and is closed once the last section
			// has been read. onStop opens a separate one for the writes.
			ChildrenDatabase childrenData = new ChildrenDatabase();
			childrenData.open(this);

			// Each dashboard is inflated with a null root, so it has no parent until
			// insertAfterTab adds it. This detachment is what allows a hidden dashboard to be kept
			// and inserted later.
			LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View inclView;

			scrollLayout = (LinearLayout) findViewById(R.id.scrollLayout1);
			scrollView = (ScrollView) findViewById(R.id.scrollView1);

			ChildTraitCatalog traitCatalog = new ChildTraitCatalog();

			// Column index reused for every trait. getColumnIndex returns -1 for an unknown name,
			// and getInt(-1) then throws, which the outer catch swallows.
			int locationInfo;

			// Every section follows the same steps: inflate its dashboard, insert it after its
			// title if visible, attach the title's click listener, query its rows and change
			// entries, then fill its buttons if the rows exist.
			inclView = li.inflate(R.layout.include_dashboard_eye, null);
			aDashboardLayout dashEye = (aDashboardLayout) inclView.findViewById(R.id.dashboard_eye);

			TextView title_eye = (TextView)findViewById(R.id.eyegroup);

			// Only a dashboard that is VISIBLE right after inflation is placed in scrollLayout
			// now. Otherwise it stays detached, and only the listener below holds a reference to
			// it.
			if(dashEye.getVisibility() == View.VISIBLE){
				insertAfterTab(inclView, title_eye);
			}

			// The listener receives the same inflated view and title that insertAfterTab and
			// removeFromLayout work with, together with the dashboard whose visibility was just
			// tested.
			title_eye.setOnClickListener(new DadSectionToggleClickListener(Dad_edit.this, dashEye, inclView, title_eye));

			Cursor c, c2;

			// Two rows are read for this section, with third arguments 0 and 1. Row 0 supplies the
			// stored value of every trait and is also the row onStop updates. Row 1 is read only
			// for setShowOneitem.
			c = childrenData.queryGroup("group_eye", familyId, 0);
			c2 = childrenData.queryGroup("group_eye", familyId, 1);

			// The last argument is the section number, 1 for eyes. It matches the first number
			// that onStop passes to logChange for the same section, so the rows logChange adds for
			// a section are the ones this query is meant to find.
			Cursor changedEntries = childrenData.queryChanges(familyId, 1, 1);

			// Both rows must exist. Otherwise no eye button is assigned, and since onStop tests
			// eyeColorButton before writing anything, no section at all is saved when this screen
			// stops.
			if (c.moveToFirst() && c2.moveToFirst()) {
				// The title gets the glossy background when the section number appears in column 0
				// of the change rows. For example, rows whose column 0 holds 2 and 1 give false
				// from isValueMissing(…, 1), so the eye title is highlighted. An empty cursor
				// leaves the title as it is.
				if(!isValueMissing(changedEntries, 1)){
					title_eye.setBackgroundResource(R.drawable.btn_white_glossy);
				}
				// For each trait the button gets its detail/header and option arrays, its default
				// item from the stored column, and a hint flag. The flag is set when the trait's
				// property number appears in column 1 of the change rows. Property numbers start
				// at 3 in every section and match the second number used in logChange, so eye size
				// here is 4 in both places.
				locationInfo = c.getColumnIndex("color");
				eyeColorButton = (aDialogButton)inclView.findViewById(R.id.btn_eye_color);
				eyeColorButton.setItems(ChildTraitCatalog.manEyeColorDetail, ChildTraitCatalog.manEyeColorOptions);
				eyeColorButton.setDefaultItemId(c.getInt(locationInfo));
				eyeColorButton.setShowHint(hasValueInColumnOne(changedEntries, 3));

				// The simple counterpart is looked up in the activity layout (tab1), not in the
				// inflated dashboard. It receives the same arrays, stored value and hint property
				// as the extended button, and onStop saves only one of the two depending on the
				// current tab.
				eyeColorSimpleButton = (aDialogButton)findViewById(R.id.btn_eye_color_simple);
				eyeColorSimpleButton.setItems(ChildTraitCatalog.manEyeColorDetail, ChildTraitCatalog.manEyeColorOptions);
				eyeColorSimpleButton.setDefaultItemId(c.getInt(locationInfo));
				eyeColorSimpleButton.setShowHint(hasValueInColumnOne(changedEntries, 3));

				locationInfo = c.getColumnIndex("size");
				eyeSizeButton = (aDialogButton)inclView.findViewById(R.id.btn_size_eye);
				eyeSizeButton.setItems(ChildTraitCatalog.eyeSizeHeader, ChildTraitCatalog.eyeSizeOptions);
				eyeSizeButton.setDefaultItemId(c.getInt(locationInfo));
				eyeSizeButton.setShowHint(hasValueInColumnOne(changedEntries, 4));

				locationInfo = c.getColumnIndex("distance_between_eyes");
				eyeDistanceButton = (aDialogButton)inclView.findViewById(R.id.btn_distance_between_eyes);
				eyeDistanceButton.setItems(ChildTraitCatalog.eyeDistanceHeader, ChildTraitCatalog.eyeDistanceOptions);
				eyeDistanceButton.setDefaultItemId(c.getInt(locationInfo));
				eyeDistanceButton.setShowHint(hasValueInColumnOne(changedEntries, 5));

				locationInfo = c.getColumnIndex("location_of_axis");
				eyeAxisButton = (aDialogButton)inclView.findViewById(R.id.btn_location_of_axis_of_eye);
				eyeAxisButton.setItems(ChildTraitCatalog.eyeAxisHeader, ChildTraitCatalog.eyeAxisOptions);
				eyeAxisButton.setDefaultItemId(c.getInt(locationInfo));
				eyeAxisButton.setShowHint(hasValueInColumnOne(changedEntries, 6));

				locationInfo = c.getColumnIndex("upper_eyeilds");
				upperEyelidsButton = (aDialogButton) inclView.findViewById(R.id.btn_upper_eyelids);
				upperEyelidsButton.setItems(ChildTraitCatalog.upperEyelidsDetail, ChildTraitCatalog.upperEyelidsOptions);
				upperEyelidsButton.setDefaultItemId(c.getInt(locationInfo));
				upperEyelidsButton.setShowHint(hasValueInColumnOne(changedEntries, 7));

				locationInfo = c.getColumnIndex("eyelashes");
				eyelashesButton = (aDialogButton) inclView.findViewById(R.id.btn_eyelashes);
				eyelashesButton.setItems(ChildTraitCatalog.manEyelashesDetail, ChildTraitCatalog.manEyelashesOptions);
				eyelashesButton.setDefaultItemId(c.getInt(locationInfo));
				eyelashesButton.setShowHint(hasValueInColumnOne(changedEntries, 8));

				locationInfo = c.getColumnIndex("diseases");
				eyeDiseasesButton = (aDialogButton) inclView.findViewById(R.id.btn_diseases_of_eye);
				eyeDiseasesButton.setItems(ChildTraitCatalog.eyeDiseasesDetail, ChildTraitCatalog.eyeDiseasesOptions);
				eyeDiseasesButton.setDefaultItemId(c.getInt(locationInfo));
				eyeDiseasesButton.setShowHint(hasValueInColumnOne(changedEntries, 9));
				// The only value taken from row 1 of the eye section is its diseases column, and
				// it is passed to the diseases button alone.
				eyeDiseasesButton.setShowOneitem(c2.getInt(c2.getColumnIndex("diseases")));

			}
			// Mouth, section 2. From here on only one row is queried. c2 is not reassigned, so the
			// eye section's second cursor stays open until the hair section closes it.
			inclView = li.inflate(R.layout.include_dashboard_mouth, null);
			aDashboardLayout dashMouth = (aDashboardLayout) inclView.findViewById(R.id.dashboard_mouth);

			TextView title_mouth = (TextView)findViewById(R.id.mouthgroup);

			if(dashMouth.getVisibility() == View.VISIBLE){
				insertAfterTab(inclView, title_mouth);
			}

			title_mouth.setOnClickListener(new DadMouthToggleClickListener(Dad_edit.this, dashMouth, inclView, title_mouth));

			// Each cursor is closed before its variable takes the next query, so exactly one main
			// cursor and one change cursor are open at a time (plus c2).
			c.close(); changedEntries.close();
			c = childrenData.queryGroup("group_mouth", familyId, 0);

			// Change rows for section 2. The property numbers 3 to 11 below match
			// logChange(childDB, 2, …) in onStop.
			changedEntries = childrenData.queryChanges(familyId, 1, 2);

			if (c.moveToFirst()) {
				if(!isValueMissing(changedEntries, 2)){
					title_mouth.setBackgroundResource(R.drawable.btn_white_glossy);
				}
				locationInfo = c.getColumnIndex("curl_language");
				curlLanguageButton = (aDialogButton)inclView.findViewById(R.id.btn_mouth_сurl_language);
				curlLanguageButton.setItems(ChildTraitCatalog.tongueCurlDetail, ChildTraitCatalog.tongueCurlOptions);
				curlLanguageButton.setDefaultItemId(c.getInt(locationInfo));
				curlLanguageButton.setShowHint(hasValueInColumnOne(changedEntries, 3));

				locationInfo = c.getColumnIndex("collapsing_language");
				collapsingLanguageButton = (aDialogButton)inclView.findViewById(R.id.btn_mouth_collapsing_language);
				collapsingLanguageButton.setItems(ChildTraitCatalog.tongueFoldDetail, ChildTraitCatalog.tongueFoldOptions);
				collapsingLanguageButton.setDefaultItemId(c.getInt(locationInfo));
				collapsingLanguageButton.setShowHint(hasValueInColumnOne(changedEntries, 4));

				locationInfo = c.getColumnIndex("teeth_at_birth");
				teethAtBirthButton = (aDialogButton)inclView.findViewById(R.id.btn_mouth_teeth_at_birth);
				teethAtBirthButton.setItems(ChildTraitCatalog.teethAtBirthDetail, ChildTraitCatalog.teethAtBirthOptions);
				teethAtBirthButton.setDefaultItemId(c.getInt(locationInfo));
				teethAtBirthButton.setShowHint(hasValueInColumnOne(changedEntries, 5));

				locationInfo = c.getColumnIndex("buck_teeth");
				buckTeethButton = (aDialogButton)inclView.findViewById(R.id.btn_mouth_buck_teeth);
				buckTeethButton.setItems(ChildTraitCatalog.buckTeethDetail, ChildTraitCatalog.buckTeethOptions);
				buckTeethButton.setDefaultItemId(c.getInt(locationInfo));
				buckTeethButton.setShowHint(hasValueInColumnOne(changedEntries, 6));

				locationInfo = c.getColumnIndex("incisors");
				incisorsButton = (aDialogButton)inclView.findViewById(R.id.btn_mouth_incisors);
				incisorsButton.setItems(ChildTraitCatalog.mouthIncisorsHeader, ChildTraitCatalog.mouthIncisorsOptions);
				incisorsButton.setDefaultItemId(c.getInt(locationInfo));
				incisorsButton.setShowHint(hasValueInColumnOne(changedEntries, 7));

				locationInfo = c.getColumnIndex("caries");
				cariesButton = (aDialogButton)inclView.findViewById(R.id.btn_mouth_caries);
				cariesButton.setItems(ChildTraitCatalog.mouthCariesHeader, ChildTraitCatalog.mouthCariesOptions);
				cariesButton.setDefaultItemId(c.getInt(locationInfo));
				cariesButton.setShowHint(hasValueInColumnOne(changedEntries, 8));

				locationInfo = c.getColumnIndex("lips");
				lipsButton = (aDialogButton)inclView.findViewById(R.id.btn_mouth_lips);
				lipsButton.setItems(ChildTraitCatalog.mouthLipsHeader, ChildTraitCatalog.mouthLipsOptions);
				lipsButton.setDefaultItemId(c.getInt(locationInfo));
				lipsButton.setShowHint(hasValueInColumnOne(changedEntries, 9));

				// Simple lips button on tab1. It shares property 9 and the "lips" column with
				// lipsButton, and onStop picks one of the two.
				lipsSimpleButton = (aDialogButton)findViewById(R.id.btn_mouth_lips_simple);
				lipsSimpleButton.setItems(ChildTraitCatalog.mouthLipsHeader, ChildTraitCatalog.mouthLipsOptions);
				lipsSimpleButton.setDefaultItemId(c.getInt(locationInfo));
				lipsSimpleButton.setShowHint(hasValueInColumnOne(changedEntries, 9));

				locationInfo = c.getColumnIndex("hapsburg_lip");
				hapsburgLipButton = (aDialogButton)inclView.findViewById(R.id.btn_mouth_hapsburg_lip);
				hapsburgLipButton.setItems(ChildTraitCatalog.mouthHapsburgLipHeader, ChildTraitCatalog.mouthHapsburgLipOptions);
				hapsburgLipButton.setDefaultItemId(c.getInt(locationInfo));
				hapsburgLipButton.setShowHint(hasValueInColumnOne(changedEntries, 10));

				// The mouth row also has a "size" column, a separate column from the eye row's
				// "size". The same name appears again in the nose section.
				locationInfo = c.getColumnIndex("size");
				mouthSizeButton = (aDialogButton)inclView.findViewById(R.id.btn_mouth_size);
				mouthSizeButton.setItems(ChildTraitCatalog.mouthSizeHeader, ChildTraitCatalog.mouthSizeOptions);
				mouthSizeButton.setDefaultItemId(c.getInt(locationInfo));
				mouthSizeButton.setShowHint(hasValueInColumnOne(changedEntries, 11));

			}


			// Face and head, section 3. Skull shape and freckles are the two traits here with a
			// simple counterpart.
			inclView = li.inflate(R.layout.include_dashboard_face_and_head, null);
			aDashboardLayout dashFaceAndHead = (aDashboardLayout) inclView.findViewById(R.id.dashboard_face_and_head);
			TextView title_faceAndHead = (TextView)findViewById(R.id.face_and_headgroup);

			if(dashFaceAndHead.getVisibility() == View.VISIBLE){
				insertAfterTab(inclView, title_faceAndHead);
			}

			// Each group's title gets its own listener. Each one gets this activity, the
			// dashboard, the inflated view and the title.
			title_faceAndHead.setOnClickListener(new DadSectionToggleClickListener(Dad_edit.this, dashFaceAndHead, inclView, title_faceAndHead));

			c.close(); changedEntries.close();
			c = childrenData.queryGroup("group_face_and_head", familyId, 0);

			// Change rows for section 3. Properties 3 to 10 below match logChange(childDB, 3, …).
			changedEntries = childrenData.queryChanges(familyId, 1, 3);

			if (c.moveToFirst()) {
				if(!isValueMissing(changedEntries, 3)){
					title_faceAndHead.setBackgroundResource(R.drawable.btn_white_glossy);
				}

				locationInfo = c.getColumnIndex("skull_shape");
				skullShapeButton = (aDialogButton) inclView.findViewById(R.id.btn_face_and_head_skull_shape);
				skullShapeButton.setItems(ChildTraitCatalog.skullShapeHeader, ChildTraitCatalog.skullShapeOptions);
				skullShapeButton.setDefaultItemId(c.getInt(locationInfo));
				skullShapeButton.setShowHint(hasValueInColumnOne(changedEntries, 3));

				skullShapeSimpleButton = (aDialogButton) findViewById(R.id.btn_face_and_head_skull_shape_simple);
				skullShapeSimpleButton.setItems(ChildTraitCatalog.skullShapeHeader, ChildTraitCatalog.skullShapeOptions);
				skullShapeSimpleButton.setDefaultItemId(c.getInt(locationInfo));
				skullShapeSimpleButton.setShowHint(hasValueInColumnOne(changedEntries, 3));

				locationInfo = c.getColumnIndex("chin");
				chinButton = (aDialogButton) inclView.findViewById(R.id.btn_face_and_head_chin);
				chinButton.setItems(ChildTraitCatalog.chinHeader, ChildTraitCatalog.chinOptions);
				chinButton.setDefaultItemId(c.getInt(locationInfo));
				chinButton.setShowHint(hasValueInColumnOne(changedEntries, 4));

				locationInfo = c.getColumnIndex("dimple_on_chin");
				chinDimpleButton = (aDialogButton) inclView.findViewById(R.id.btn_face_and_head_dimple_on_chin);
				chinDimpleButton.setItems(ChildTraitCatalog.chinDimpleHeader, ChildTraitCatalog.chinDimpleOptions);
				chinDimpleButton.setDefaultItemId(c.getInt(locationInfo));
				chinDimpleButton.setShowHint(hasValueInColumnOne(changedEntries, 5));

				locationInfo = c.getColumnIndex("cheeks");
				cheeksButton = (aDialogButton) inclView.findViewById(R.id.btn_face_and_head_cheeks);
				cheeksButton.setItems(ChildTraitCatalog.cheeksHeader, ChildTraitCatalog.cheeksOptions);
				cheeksButton.setDefaultItemId(c.getInt(locationInfo));
				cheeksButton.setShowHint(hasValueInColumnOne(changedEntries, 6));

				locationInfo = c.getColumnIndex("cheekbones");
				cheekbonesButton = (aDialogButton) inclView.findViewById(R.id.btn_face_and_head_cheekbones);
				cheekbonesButton.setItems(ChildTraitCatalog.cheekbonesHeader, ChildTraitCatalog.cheekbonesOptions);
				cheekbonesButton.setDefaultItemId(c.getInt(locationInfo));
				cheekbonesButton.setShowHint(hasValueInColumnOne(changedEntries, 7));

				locationInfo = c.getColumnIndex("freckles");
				frecklesButton = (aDialogButton) inclView.findViewById(R.id.btn_face_and_head_freckles);
				frecklesButton.setItems(ChildTraitCatalog.frecklesHeader, ChildTraitCatalog.frecklesOptions);
				frecklesButton.setDefaultItemId(c.getInt(locationInfo));
				frecklesButton.setShowHint(hasValueInColumnOne(changedEntries, 8));

				frecklesSimpleButton = (aDialogButton) findViewById(R.id.btn_face_and_head_freckles_simple);
				frecklesSimpleButton.setItems(ChildTraitCatalog.frecklesHeader, ChildTraitCatalog.frecklesOptions);
				frecklesSimpleButton.setDefaultItemId(c.getInt(locationInfo));
				frecklesSimpleButton.setShowHint(hasValueInColumnOne(changedEntries, 8));

				locationInfo = c.getColumnIndex("chin_length");
				chinLengthButton = (aDialogButton) inclView.findViewById(R.id.btn_face_and_head_chin_length);
				chinLengthButton.setItems(ChildTraitCatalog.chinLengthHeader, ChildTraitCatalog.chinLengthOptions);
				chinLengthButton.setDefaultItemId(c.getInt(locationInfo));
				chinLengthButton.setShowHint(hasValueInColumnOne(changedEntries, 9));

				locationInfo = c.getColumnIndex("width_of_chin");
				chinWidthButton = (aDialogButton) inclView.findViewById(R.id.btn_face_and_head_width_of_chin);
				chinWidthButton.setItems(ChildTraitCatalog.chinWidthHeader, ChildTraitCatalog.chinWidthOptions);
				chinWidthButton.setDefaultItemId(c.getInt(locationInfo));
				chinWidthButton.setShowHint(hasValueInColumnOne(changedEntries, 10));

			}


			// Voice, section 4. It has a single trait with both an extended and a simple button.
			inclView = li.inflate(R.layout.include_dashboard_voice, null);
			aDashboardLayout dashVoice = (aDashboardLayout) inclView.findViewById(R.id.dashboard_voice);

			TextView title_voice = (TextView) findViewById(R.id.voicegroup);

			if(dashVoice.getVisibility() == View.VISIBLE){
				insertAfterTab(inclView, title_voice);
			}

			title_voice.setOnClickListener(new DadSectionToggleClickListener(Dad_edit.this, dashVoice, inclView, title_voice));

			c.close(); changedEntries.close();
			c = childrenData.queryGroup("group_voice", familyId, 0);

			// Change rows for section 4. Only property 3 is used for this section.
			changedEntries = childrenData.queryChanges(familyId, 1, 4);

			if (c.moveToFirst()) {
				if(!isValueMissing(changedEntries, 4)){
					title_voice.setBackgroundResource(R.drawable.btn_white_glossy);
				}
				locationInfo = c.getColumnIndex("voice");
				voiceButton = (aDialogButton) inclView.findViewById(R.id.btn_voice);
				voiceButton.setItems(ChildTraitCatalog.voiceHeader, ChildTraitCatalog.voiceManOptions);
				voiceButton.setDefaultItemId(c.getInt(locationInfo));
				voiceButton.setShowHint(hasValueInColumnOne(changedEntries, 3));

				voiceSimpleButton = (aDialogButton) findViewById(R.id.btn_voice_simple);
				voiceSimpleButton.setItems(ChildTraitCatalog.voiceHeader, ChildTraitCatalog.voiceManOptions);
				voiceSimpleButton.setDefaultItemId(c.getInt(locationInfo));
				voiceSimpleButton.setShowHint(hasValueInColumnOne(changedEntries, 3));

			}

			// Growth, section 5. It has one trait and no simple button, so onStop always saves
			// growthButton whichever tab is current.
			inclView = li.inflate(R.layout.include_dashboard_growth, null);
			aDashboardLayout dashGrowth = (aDashboardLayout) inclView.findViewById(R.id.dashboard_growth);

			TextView title_growth = (TextView) findViewById(R.id.growthgroup);

			if(dashGrowth.getVisibility() == View.VISIBLE){
				insertAfterTab(inclView, title_growth);
			}

			title_growth.setOnClickListener(new DadSectionToggleClickListener(Dad_edit.this, dashGrowth, inclView, title_growth));

			c.close(); changedEntries.close();
			c = childrenData.queryGroup("group_growth", familyId, 0);

			// Change rows for section 5, property 3 only.
			changedEntries = childrenData.queryChanges(familyId, 1, 5);

			if (c.moveToFirst()) {
				if(!isValueMissing(changedEntries, 5)){
					title_growth.setBackgroundResource(R.drawable.btn_white_glossy);
				}
				locationInfo = c.getColumnIndex("growth");
				growthButton = (aDialogButton) inclView.findViewById(R.id.btn_growth);
				growthButton.setItems(ChildTraitCatalog.growthHeader, ChildTraitCatalog.growthOptions);
				growthButton.setDefaultItemId(c.getInt(locationInfo));
				growthButton.setShowHint(hasValueInColumnOne(changedEntries, 3));

			}


			// Nose, section 6. Only the nose size has a simple counterpart.
			inclView = li.inflate(R.layout.include_dashboard_nose, null);
			aDashboardLayout dashNose = (aDashboardLayout) inclView.findViewById(R.id.dashboard_nose);
			TextView title_nose = (TextView)findViewById(R.id.nosegroup);

			if(dashNose.getVisibility() == View.VISIBLE){
				insertAfterTab(inclView, title_nose);
			}

			title_nose.setOnClickListener(new DadSectionToggleClickListener(Dad_edit.this, dashNose, inclView, title_nose));

			c.close(); changedEntries.close();
			c = childrenData.queryGroup("group_nose", familyId, 0);

			// Change rows for section 6. Properties 3 to 8 match logChange(childDB, 6, …).
			changedEntries = childrenData.queryChanges(familyId, 1, 6);

			if (c.moveToFirst()) {
				if(!isValueMissing(changedEntries, 6)){
					title_nose.setBackgroundResource(R.drawable.btn_white_glossy);
				}
				locationInfo = c.getColumnIndex("size");
				noseSizeButton = (aDialogButton)inclView.findViewById(R.id.btn_nose_size);
				noseSizeButton.setItems(ChildTraitCatalog.noseSizeHeader, ChildTraitCatalog.noseSizeOptions);
				noseSizeButton.setDefaultItemId(c.getInt(locationInfo));
				noseSizeButton.setShowHint(hasValueInColumnOne(changedEntries, 3));

				noseSizeSimpleButton = (aDialogButton)findViewById(R.id.btn_nose_size_simple);
				noseSizeSimpleButton.setItems(ChildTraitCatalog.noseSizeHeader, ChildTraitCatalog.noseSizeOptions);
				noseSizeSimpleButton.setDefaultItemId(c.getInt(locationInfo));
				noseSizeSimpleButton.setShowHint(hasValueInColumnOne(changedEntries, 3));

				locationInfo = c.getColumnIndex("proportions");
				noseProportionsButton = (aDialogButton)inclView.findViewById(R.id.btn_nose_proportions);
				noseProportionsButton.setItems(ChildTraitCatalog.noseProportionsHeader, ChildTraitCatalog.noseProportionsOptions);
				noseProportionsButton.setDefaultItemId(c.getInt(locationInfo));
				noseProportionsButton.setShowHint(hasValueInColumnOne(changedEntries, 4));

				locationInfo = c.getColumnIndex("bridge_size");
				noseBridgeSizeButton = (aDialogButton)inclView.findViewById(R.id.btn_nose_bridge_size);
				noseBridgeSizeButton.setItems(ChildTraitCatalog.noseBridgeHeader, ChildTraitCatalog.noseBridgeOptions);
				noseBridgeSizeButton.setDefaultItemId(c.getInt(locationInfo));
				noseBridgeSizeButton.setShowHint(hasValueInColumnOne(changedEntries, 5));

				locationInfo = c.getColumnIndex("curvature_of_nose");
				noseCurvatureButton = (aDialogButton)inclView.findViewById(R.id.btn_nose_curvature_of_nose);
				noseCurvatureButton.setItems(ChildTraitCatalog.noseCurvatureHeader, ChildTraitCatalog.noseCurvatureOptions);
				noseCurvatureButton.setDefaultItemId(c.getInt(locationInfo));
				noseCurvatureButton.setShowHint(hasValueInColumnOne(changedEntries, 6));

				locationInfo = c.getColumnIndex("tip_of_nose");
				noseTipButton = (aDialogButton)inclView.findViewById(R.id.btn_nose_tip_of_nose);
				noseTipButton.setItems(ChildTraitCatalog.noseTipHeader, ChildTraitCatalog.noseTipOptions);
				noseTipButton.setDefaultItemId(c.getInt(locationInfo));
				noseTipButton.setShowHint(hasValueInColumnOne(changedEntries, 7));

				locationInfo = c.getColumnIndex("nostrils");
				nostrilsButton = (aDialogButton)inclView.findViewById(R.id.btn_nose_nostrils);
				nostrilsButton.setItems(ChildTraitCatalog.nostrilsHeader, ChildTraitCatalog.nostrilsOptions);
				nostrilsButton.setDefaultItemId(c.getInt(locationInfo));
				nostrilsButton.setShowHint(hasValueInColumnOne(changedEntries, 8));

			}


			// Ears, section 7. Its title uses a dedicated listener class, unlike the sections that
			// share DadSectionToggleClickListener.
			inclView = li.inflate(R.layout.include_dashboard_ears, null);
			aDashboardLayout dashEars = (aDashboardLayout) inclView.findViewById(R.id.dashboard_ears);

			TextView title_ears = (TextView) findViewById(R.id.earsgroup);

			if(dashEars.getVisibility() == View.VISIBLE){
				insertAfterTab(inclView, title_ears);
			}

			title_ears.setOnClickListener(new DadEarsToggleClickListener(Dad_edit.this, dashEars, inclView, title_ears));

			c.close(); changedEntries.close();
			c = childrenData.queryGroup("group_ears", familyId, 0);

			// Change rows for section 7. Properties 3 to 5 match logChange(childDB, 7, …).
			changedEntries = childrenData.queryChanges(familyId, 1, 7);

			if (c.moveToFirst()) {
				if(!isValueMissing(changedEntries, 7)){
					title_ears.setBackgroundResource(R.drawable.btn_white_glossy);
				}
				locationInfo = c.getColumnIndex("earflap");
				earflapButton = (aDialogButton) inclView.findViewById(R.id.btn_ears_earflap);
				earflapButton.setItems(ChildTraitCatalog.earlobeDetail, ChildTraitCatalog.earlobeOptions);
				earflapButton.setDefaultItemId(c.getInt(locationInfo));
				earflapButton.setShowHint(hasValueInColumnOne(changedEntries, 3));

				locationInfo = c.getColumnIndex("sharp_tip");
				sharpEarTipButton = (aDialogButton) inclView.findViewById(R.id.btn_ears_sharp_tip);
				sharpEarTipButton.setItems(ChildTraitCatalog.sharpEarTipDetail, ChildTraitCatalog.sharpEarTipOptions);
				sharpEarTipButton.setDefaultItemId(c.getInt(locationInfo));
				sharpEarTipButton.setShowHint(hasValueInColumnOne(changedEntries, 4));

				locationInfo = c.getColumnIndex("lop_eared");
				lopEaredButton = (aDialogButton) inclView.findViewById(R.id.btn_ears_lop_eared);
				lopEaredButton.setItems(ChildTraitCatalog.earLopEaredHeader, ChildTraitCatalog.earLopEaredOptions);
				lopEaredButton.setDefaultItemId(c.getInt(locationInfo));
				lopEaredButton.setShowHint(hasValueInColumnOne(changedEntries, 5));

				lopEaredSimpleButton = (aDialogButton) findViewById(R.id.btn_ears_lop_eared_simple);
				lopEaredSimpleButton.setItems(ChildTraitCatalog.earLopEaredHeader, ChildTraitCatalog.earLopEaredOptions);
				lopEaredSimpleButton.setDefaultItemId(c.getInt(locationInfo));
				lopEaredSimpleButton.setShowHint(hasValueInColumnOne(changedEntries, 5));

			}


			// Hearing, section 8. The quality of hearing has both an extended and a simple button,
			// and the ability to hear only an extended one.
			inclView = li.inflate(R.layout.include_dashboard_hearing, null);
			aDashboardLayout dashHearing = (aDashboardLayout) inclView.findViewById(R.id.dashboard_hearing);

			TextView title_hearing = (TextView) findViewById(R.id.hearinggroup);

			if(dashHearing.getVisibility() == View.VISIBLE){
				insertAfterTab(inclView, title_hearing);
			}

			title_hearing.setOnClickListener(new DadHearingToggleClickListener(Dad_edit.this, dashHearing, inclView, title_hearing));

			c.close(); changedEntries.close();
			c = childrenData.queryGroup("group_hearing", familyId, 0);

			// Change rows for section 8. Properties 3 and 4 match logChange(childDB, 8, …).
			changedEntries = childrenData.queryChanges(familyId, 1, 8);

			if (c.moveToFirst()) {
				if(!isValueMissing(changedEntries, 8)){
					title_hearing.setBackgroundResource(R.drawable.btn_white_glossy);
				}

				locationInfo = c.getColumnIndex("quality_of_hearing");
				hearingQualityButton = (aDialogButton) inclView.findViewById(R.id.btn_hearing_quality_of_hearing);
				hearingQualityButton.setItems(ChildTraitCatalog.hearingQualityHeader, ChildTraitCatalog.hearingQualityOptions);
				hearingQualityButton.setDefaultItemId(c.getInt(locationInfo));
				hearingQualityButton.setShowHint(hasValueInColumnOne(changedEntries, 3));

				hearingQualitySimpleButton = (aDialogButton) findViewById(R.id.btn_hearing_quality_of_hearing_simple);
				hearingQualitySimpleButton.setItems(ChildTraitCatalog.hearingQualityHeader, ChildTraitCatalog.hearingQualityOptions);
				hearingQualitySimpleButton.setDefaultItemId(c.getInt(locationInfo));
				hearingQualitySimpleButton.setShowHint(hasValueInColumnOne(changedEntries, 3));

				locationInfo = c.getColumnIndex("ability_to_hear");
				hearingAbilityButton = (aDialogButton) inclView.findViewById(R.id.btn_hearing_ability_to_hear);
				hearingAbilityButton.setItems(ChildTraitCatalog.hearingAbilityHeader, ChildTraitCatalog.hearingAbilityOptions);
				hearingAbilityButton.setDefaultItemId(c.getInt(locationInfo));
				hearingAbilityButton.setShowHint(hasValueInColumnOne(changedEntries, 4));

			}


			// Hair, section 9. Like the eye section, it needs a second row for setShowOneitem.
			inclView = li.inflate(R.layout.include_dashboard_hair, null);
			aDashboardLayout dashHair = (aDashboardLayout) inclView.findViewById(R.id.dashboard_hair);

			TextView title_hair = (TextView) findViewById(R.id.hairgroup);

			if(dashHair.getVisibility() == View.VISIBLE){
				insertAfterTab(inclView, title_hair);
			}

			title_hair.setOnClickListener(new DadHairToggleClickListener(Dad_edit.this, dashHair, inclView, title_hair));

			// This also closes the c2 opened for the eye section before c2 is reassigned to the
			// hair section's second row.
			c.close(); c2.close(); changedEntries.close();
			c = childrenData.queryGroup("group_hair", familyId, 0);
			c2 = childrenData.queryGroup("group_hair", familyId, 1);

			// Change rows for section 9. Properties 3 to 8 match logChange(childDB, 9, …).
			changedEntries = childrenData.queryChanges(familyId, 1, 9);

			// Both hair rows must exist. If either is missing, every hair button stays null.
			if (c.moveToFirst() && c2.moveToFirst()) {
				if(!isValueMissing(changedEntries, 9)){
					title_hair.setBackgroundResource(R.drawable.btn_white_glossy);
				}
				// Hair color and auburn get dialog listeners in addition to items. Each of the
				// four buttons (extended and simple, color and auburn) gets its own listener
				// class, constructed with this activity.
				hairColorButton = (aDialogButton) inclView.findViewById(R.id.btn_color_hair);
				auburnHairButton = (aDialogButton) inclView.findViewById(R.id.btn_auburn_hair);

				hairColorButton.setOnDialogListener(new DadHairColorSelectListener(Dad_edit.this));
				hairColorButton.setItems(ChildTraitCatalog.hairColorHeader, ChildTraitCatalog.hairColorWomanOptionsAlt);
				hairColorButton.setDefaultItemId(c.getInt(c.getColumnIndex("color")));
				hairColorButton.setShowHint(hasValueInColumnOne(changedEntries, 3));

				auburnHairButton.setOnDialogListener(new DadAuburnHairSelectListener(Dad_edit.this));
				auburnHairButton.setItems(ChildTraitCatalog.hairAuburnHeader, ChildTraitCatalog.hairAuburnOptionsAlt);
				auburnHairButton.setDefaultItemId(c.getInt(c.getColumnIndex("auburn")));
				auburnHairButton.setShowHint(hasValueInColumnOne(changedEntries, 4));

				// Simple pair on tab1. Color and auburn are saved together from the same tab in
				// onStop.
				hairColorSimpleButton = (aDialogButton) findViewById(R.id.btn_color_hair_simple);
				hairColorSimpleButton.setOnDialogListener(new DadHairColorSimpleSelectListener(Dad_edit.this));
				hairColorSimpleButton.setItems(ChildTraitCatalog.hairColorHeader, ChildTraitCatalog.hairColorWomanOptionsAlt);
				hairColorSimpleButton.setDefaultItemId(c.getInt(c.getColumnIndex("color")));
				hairColorSimpleButton.setShowHint(hasValueInColumnOne(changedEntries, 3));

				auburnHairSimpleButton = (aDialogButton) findViewById(R.id.btn_auburn_hair_simple);
				auburnHairSimpleButton.setOnDialogListener(new DadAuburnHairSimpleSelectListener(Dad_edit.this));
				auburnHairSimpleButton.setItems(ChildTraitCatalog.hairAuburnHeader, ChildTraitCatalog.hairAuburnOptionsAlt);
				auburnHairSimpleButton.setDefaultItemId(c.getInt(c.getColumnIndex("auburn")));
				auburnHairSimpleButton.setShowHint(hasValueInColumnOne(changedEntries, 4));

				eyebrowColorButton = (aDialogButton) inclView.findViewById(R.id.btn_сolor_eyebrow);
				eyebrowColorButton.setItems(ChildTraitCatalog.eyebrowColorHeader, ChildTraitCatalog.eyebrowColorOptions);
				eyebrowColorButton.setDefaultItemId(c.getInt(c.getColumnIndex("\u0441olor_eyebrow")));
				eyebrowColorButton.setShowHint(hasValueInColumnOne(changedEntries, 5));

				hairCompositionButton = (aDialogButton) inclView.findViewById(R.id.btn_composition_of_hair);
				hairCompositionButton.setItems(ChildTraitCatalog.hairTextureDetail, ChildTraitCatalog.manHairTextureOptions);
				hairCompositionButton.setDefaultItemId(c.getInt(c.getColumnIndex("composition_of_hair")));
				hairCompositionButton.setShowHint(hasValueInColumnOne(changedEntries, 6));

				hairinessButton = (aDialogButton) inclView.findViewById(R.id.btn_hair_hairiness);
				hairinessButton.setItems(ChildTraitCatalog.hairinessDetail, ChildTraitCatalog.manHairinessOptions);
				hairinessButton.setDefaultItemId(c.getInt(c.getColumnIndex("hairiness")));
				hairinessButton.setShowHint(hasValueInColumnOne(changedEntries, 7));

				hairDeviationsButton = (aDialogButton) inclView.findViewById(R.id.btn_hair_deviations);
				hairDeviationsButton.setItems(ChildTraitCatalog.hairDeviationsHeader, ChildTraitCatalog.hairDeviationsOptions);
				hairDeviationsButton.setDefaultItemId(c.getInt(c.getColumnIndex("deviations")));
				hairDeviationsButton.setShowHint(hasValueInColumnOne(changedEntries, 8));
				// Second-row value for the deviations column, the hair section's only use of c2.
				hairDeviationsButton.setShowOneitem(c2.getInt(c2.getColumnIndex("deviations")));
			}


			// Hands, section 10. Only the active arm has a simple counterpart.
			inclView = li.inflate(R.layout.include_dashboard_hands, null);
			aDashboardLayout dashHands = (aDashboardLayout) inclView.findViewById(R.id.dashboard_hands);

			TextView title_hands = (TextView) findViewById(R.id.handsgroup);

			if(dashHands.getVisibility() == View.VISIBLE){
				insertAfterTab(inclView, title_hands);
			}

			title_hands.setOnClickListener(new DadHandsToggleClickListener(Dad_edit.this, dashHands, inclView, title_hands));

			c.close(); changedEntries.close();
			c = childrenData.queryGroup("group_hands", familyId, 0);

			// Change rows for section 10. Properties 3 to 7 match logChange(childDB, 10, …).
			changedEntries = childrenData.queryChanges(familyId, 1, 10);

			if (c.moveToFirst()) {
				if(!isValueMissing(changedEntries, 10)){
					title_hands.setBackgroundResource(R.drawable.btn_white_glossy);
				}
				locationInfo = c.getColumnIndex("active_arm");
				activeArmButton = (aDialogButton) inclView.findViewById(R.id.btn_hands_active_arm);
				activeArmButton.setItems(ChildTraitCatalog.activeArmHeader, ChildTraitCatalog.activeArmOptions);
				activeArmButton.setDefaultItemId(c.getInt(locationInfo));
				activeArmButton.setShowHint(hasValueInColumnOne(changedEntries, 3));

				activeArmSimpleButton = (aDialogButton) findViewById(R.id.btn_hands_active_arm_simple);
				activeArmSimpleButton.setItems(ChildTraitCatalog.activeArmHeader, ChildTraitCatalog.activeArmOptions);
				activeArmSimpleButton.setDefaultItemId(c.getInt(locationInfo));
				activeArmSimpleButton.setShowHint(hasValueInColumnOne(changedEntries, 3));

				locationInfo = c.getColumnIndex("index_finger");
				indexFingerButton = (aDialogButton) inclView.findViewById(R.id.btn_hands_index_finger);
				indexFingerButton.setItems(ChildTraitCatalog.indexFingerDetail, ChildTraitCatalog.manIndexFingerOptions);
				indexFingerButton.setDefaultItemId(c.getInt(locationInfo));
				indexFingerButton.setShowHint(hasValueInColumnOne(changedEntries, 4));

				locationInfo = c.getColumnIndex("building_a_finger");
				buildingFingerButton = (aDialogButton) inclView.findViewById(R.id.btn_hands_building_a_finger);
				buildingFingerButton.setItems(ChildTraitCatalog.buildingFingerHeader, ChildTraitCatalog.buildingFingerOptions);
				buildingFingerButton.setDefaultItemId(c.getInt(locationInfo));
				buildingFingerButton.setShowHint(hasValueInColumnOne(changedEntries, 5));

				locationInfo = c.getColumnIndex("nails");
				nailsButton = (aDialogButton) inclView.findViewById(R.id.btn_hands_nails);
				nailsButton.setItems(ChildTraitCatalog.nailsHeader, ChildTraitCatalog.nailsOptions);
				nailsButton.setDefaultItemId(c.getInt(locationInfo));
				nailsButton.setShowHint(hasValueInColumnOne(changedEntries, 6));

				locationInfo = c.getColumnIndex("patterns");
				handPatternsButton = (aDialogButton) inclView.findViewById(R.id.btn_hands_patterns);
				handPatternsButton.setItems(ChildTraitCatalog.handPatternsHeader, ChildTraitCatalog.handPatternsOptions);
				handPatternsButton.setDefaultItemId(c.getInt(locationInfo));
				handPatternsButton.setShowHint(hasValueInColumnOne(changedEntries, 7));

			}

			// Feet, section 11. Only varicosity has a simple counterpart.
			inclView = li.inflate(R.layout.include_dashboard_feet, null);
			aDashboardLayout dashFeet = (aDashboardLayout) inclView.findViewById(R.id.dashboard_feet);

			TextView title_feet = (TextView) findViewById(R.id.feetgroup);

			if(dashFeet.getVisibility() == View.VISIBLE){
				insertAfterTab(inclView, title_feet);
			}

			title_feet.setOnClickListener(new DadFeetToggleClickListener(Dad_edit.this, dashFeet, inclView, title_feet));

			c.close(); changedEntries.close();
			c = childrenData.queryGroup("group_feet", familyId, 0);

			// Change rows for section 11. Properties 3 to 5 match logChange(childDB, 11, …).
			changedEntries = childrenData.queryChanges(familyId, 1, 11);

			if (c.moveToFirst()) {
				if(!isValueMissing(changedEntries, 11)){
					title_feet.setBackgroundResource(R.drawable.btn_white_glossy);
				}
				locationInfo = c.getColumnIndex("varicosity");
				varicosityButton = (aDialogButton) inclView.findViewById(R.id.btn_feet_varicosity);
				varicosityButton.setItems(ChildTraitCatalog.varicosityHeader, ChildTraitCatalog.varicosityOptions);
				varicosityButton.setDefaultItemId(c.getInt(locationInfo));
				varicosityButton.setShowHint(hasValueInColumnOne(changedEntries, 3));

				varicositySimpleButton = (aDialogButton) findViewById(R.id.btn_feet_varicosity_simple);
				varicositySimpleButton.setItems(ChildTraitCatalog.varicosityHeader, ChildTraitCatalog.varicosityOptions);
				varicositySimpleButton.setDefaultItemId(c.getInt(locationInfo));
				varicositySimpleButton.setShowHint(hasValueInColumnOne(changedEntries, 3));

				locationInfo = c.getColumnIndex("second_finger");
				secondToeButton = (aDialogButton) inclView.findViewById(R.id.btn_feet_second_finger);
				secondToeButton.setItems(ChildTraitCatalog.secondToeHeader, ChildTraitCatalog.secondToeOptions);
				secondToeButton.setDefaultItemId(c.getInt(locationInfo));
				secondToeButton.setShowHint(hasValueInColumnOne(changedEntries, 4));

				locationInfo = c.getColumnIndex("thumb");
				thumbButton = (aDialogButton) inclView.findViewById(R.id.btn_feet_thumb);
				thumbButton.setItems(ChildTraitCatalog.bigToeDetail, ChildTraitCatalog.bigToeOptions);
				thumbButton.setDefaultItemId(c.getInt(locationInfo));
				thumbButton.setShowHint(hasValueInColumnOne(changedEntries, 5));

			}

			// Skin, section 12. It has no simple buttons, so all four values are always taken from
			// the extended buttons.
			inclView = li.inflate(R.layout.include_dashboard_skin, null);
			aDashboardLayout dashSkin = (aDashboardLayout) inclView.findViewById(R.id.dashboard_skin);
			TextView title_skin = (TextView) findViewById(R.id.skingroup);

			if(dashSkin.getVisibility() == View.VISIBLE){
				insertAfterTab(inclView, title_skin);
			}

			title_skin.setOnClickListener(new DadSkinToggleClickListener(Dad_edit.this, dashSkin, inclView, title_skin));

			c.close(); changedEntries.close();
			c = childrenData.queryGroup("group_skin", familyId, 0);

			// Change rows for section 12. Properties 3 to 6 match logChange(childDB, 12, …).
			changedEntries = childrenData.queryChanges(familyId, 1, 12);

			if (c.moveToFirst()) {
				if(!isValueMissing(changedEntries, 12)){
					title_skin.setBackgroundResource(R.drawable.btn_white_glossy);
				}

				locationInfo = c.getColumnIndex("color");
				skinColorButton = (aDialogButton) inclView.findViewById(R.id.btn_skin_color);
				skinColorButton.setItems(ChildTraitCatalog.skinColorDetail, ChildTraitCatalog.manSkinColorOptions);
				skinColorButton.setDefaultItemId(c.getInt(locationInfo));
				skinColorButton.setShowHint(hasValueInColumnOne(changedEntries, 3));

				locationInfo = c.getColumnIndex("blotch");
				skinBlotchButton = (aDialogButton) inclView.findViewById(R.id.btn_skin_blotch);
				skinBlotchButton.setItems(ChildTraitCatalog.skinSpotsDetail, ChildTraitCatalog.skinSpotsOptions);
				skinBlotchButton.setDefaultItemId(c.getInt(locationInfo));
				skinBlotchButton.setShowHint(hasValueInColumnOne(changedEntries, 4));

				locationInfo = c.getColumnIndex("sacrum");
				sacrumButton = (aDialogButton) inclView.findViewById(R.id.btn_skin_sacrum);
				sacrumButton.setItems(ChildTraitCatalog.sacralSpotsDetail, ChildTraitCatalog.sacralSpotsOptions);
				sacrumButton.setDefaultItemId(c.getInt(locationInfo));
				sacrumButton.setShowHint(hasValueInColumnOne(changedEntries, 5));

				locationInfo = c.getColumnIndex("thickness_of_skin");
				skinThicknessButton = (aDialogButton) inclView.findViewById(R.id.btn_skin_thickness_of_skin);
				skinThicknessButton.setItems(ChildTraitCatalog.skinThicknessHeader, ChildTraitCatalog.skinThicknessOptions);
				skinThicknessButton.setDefaultItemId(c.getInt(locationInfo));
				skinThicknessButton.setShowHint(hasValueInColumnOne(changedEntries, 6));

			}

			// Blood, section 13. The blood group has both an extended and a simple button, and
			// rhesus only an extended one.
			inclView = li.inflate(R.layout.include_dashboard_blood, null);
			aDashboardLayout dashBlood = (aDashboardLayout) inclView.findViewById(R.id.dashboard_blood);

			TextView title_blood = (TextView) findViewById(R.id.bloodgroup);

			if(dashBlood.getVisibility() == View.VISIBLE){
				insertAfterTab(inclView, title_blood);
			}

			title_blood.setOnClickListener(new DadBloodToggleClickListener(Dad_edit.this, dashBlood, inclView, title_blood));

			c.close(); changedEntries.close();
			c = childrenData.queryGroup("group_blood", familyId, 0);

			// Change rows for section 13. Properties 3 and 4 match logChange(childDB, 13, …).
			changedEntries = childrenData.queryChanges(familyId, 1, 13);

			if (c.moveToFirst()) {
				if(!isValueMissing(changedEntries, 13)){
					title_blood.setBackgroundResource(R.drawable.btn_white_glossy);
				}

				locationInfo = c.getColumnIndex("blood_group");
				bloodGroupButton = (aDialogButton) inclView.findViewById(R.id.btn_blood_blood_group);
				bloodGroupButton.setItems(ChildTraitCatalog.bloodGroupHeader, ChildTraitCatalog.bloodGroupOptions);
				bloodGroupButton.setDefaultItemId(c.getInt(locationInfo));
				bloodGroupButton.setShowHint(hasValueInColumnOne(changedEntries, 3));

				bloodGroupSimpleButton = (aDialogButton) findViewById(R.id.btn_blood_blood_group_simple);
				bloodGroupSimpleButton.setItems(ChildTraitCatalog.bloodGroupHeader, ChildTraitCatalog.bloodGroupOptions);
				bloodGroupSimpleButton.setDefaultItemId(c.getInt(locationInfo));
				bloodGroupSimpleButton.setShowHint(hasValueInColumnOne(changedEntries, 3));

				locationInfo = c.getColumnIndex("rhesus");
				rhesusButton = (aDialogButton) inclView.findViewById(R.id.btn_blood_rhesus);
				rhesusButton.setItems(ChildTraitCatalog.rhesusHeader, ChildTraitCatalog.rhesusOptions);
				rhesusButton.setDefaultItemId(c.getInt(locationInfo));
				rhesusButton.setShowHint(hasValueInColumnOne(changedEntries, 4));

			}

			// Metabolism, section 14. It has no simple buttons.
			inclView = li.inflate(R.layout.include_dashboard_metabolism, null);
			aDashboardLayout dashMetabolism = (aDashboardLayout) inclView.findViewById(R.id.dashboard_metabolism);

			TextView title_metabolism = (TextView) findViewById(R.id.metabolismgroup);

			if(dashMetabolism.getVisibility() == View.VISIBLE){
				insertAfterTab(inclView, title_metabolism);
			}

			title_metabolism.setOnClickListener(new DadMetabolismToggleClickListener(Dad_edit.this, dashMetabolism, inclView, title_metabolism));

			c.close(); changedEntries.close();
			c = childrenData.queryGroup("group_metabolism", familyId, 0);

			// Change rows for section 14. Properties 3 to 6 match logChange(childDB, 14, …).
			changedEntries = childrenData.queryChanges(familyId, 1, 14);

			if (c.moveToFirst()) {
				if(!isValueMissing(changedEntries, 14)){
					title_metabolism.setBackgroundResource(R.drawable.btn_white_glossy);
				}

				locationInfo = c.getColumnIndex("bitter_taste");
				bitterTasteButton = (aDialogButton) inclView.findViewById(R.id.btn_metabolism_bitter_taste);
				bitterTasteButton.setItems(ChildTraitCatalog.bitterTasteHeader, ChildTraitCatalog.bitterTasteOptions);
				bitterTasteButton.setDefaultItemId(c.getInt(locationInfo));
				bitterTasteButton.setShowHint(hasValueInColumnOne(changedEntries, 3));

				locationInfo = c.getColumnIndex("saliva");
				salivaButton = (aDialogButton) inclView.findViewById(R.id.btn_metabolism_saliva);
				salivaButton.setItems(ChildTraitCatalog.salivaHeader, ChildTraitCatalog.salivaOptions);
				salivaButton.setDefaultItemId(c.getInt(locationInfo));
				salivaButton.setShowHint(hasValueInColumnOne(changedEntries, 4));

				locationInfo = c.getColumnIndex("urine");
				urineButton = (aDialogButton) inclView.findViewById(R.id.btn_metabolism_urine);
				urineButton.setItems(ChildTraitCatalog.urineHeader, ChildTraitCatalog.urineOptions);
				urineButton.setDefaultItemId(c.getInt(locationInfo));
				urineButton.setShowHint(hasValueInColumnOne(changedEntries, 5));

				locationInfo = c.getColumnIndex("tendency_to_obesity");
				obesityTendencyButton = (aDialogButton) inclView.findViewById(R.id.btn_metabolism_tendency_to_obesity);
				obesityTendencyButton.setItems(ChildTraitCatalog.obesityDetail, ChildTraitCatalog.obesityOptions);
				obesityTendencyButton.setDefaultItemId(c.getInt(locationInfo));
				obesityTendencyButton.setShowHint(hasValueInColumnOne(changedEntries, 6));

			}

			// Hereditary diseases, section 15. This section reads a second row again.
			inclView = li.inflate(R.layout.include_dashboard_hereditary_diseases, null);
			aDashboardLayout dashHereditaryDiseases = (aDashboardLayout) inclView.findViewById(R.id.dashboard_hereditary_diseases);

			TextView title_hereditary_diseases = (TextView) findViewById(R.id.hereditary_diseasesgroup);

			if(dashHereditaryDiseases.getVisibility() == View.VISIBLE){
				insertAfterTab(inclView, title_hereditary_diseases);
			}

			title_hereditary_diseases.setOnClickListener(new DadHereditaryDiseasesToggleClickListener(Dad_edit.this, dashHereditaryDiseases, inclView, title_hereditary_diseases));

			// The c2 from the hair section is closed here before it is reassigned.
			c.close(); c2.close(); changedEntries.close();
			c = childrenData.queryGroup("group_hereditary_diseases", familyId, 0);
			c2 = childrenData.queryGroup("group_hereditary_diseases", familyId, 1);

			// Change rows for section 15. Properties 3 and 4 match logChange(childDB, 15, …).
			changedEntries = childrenData.queryChanges(familyId, 1, 15);

			if (c.moveToFirst() && c2.moveToFirst()) {
				if(!isValueMissing(changedEntries, 15)){
					title_hereditary_diseases.setBackgroundResource(R.drawable.btn_white_glossy);
				}

				recessiveDiseasesButton = (aDialogButton) inclView.findViewById(R.id.btn_hereditary_diseases_recessive);
				recessiveDiseasesButton.setItems(ChildTraitCatalog.recessiveDiseasesHeader, ChildTraitCatalog.recessiveDiseasesOptions);
				recessiveDiseasesButton.setDefaultItemId(c.getInt(c.getColumnIndex("diseases_recessive")));
				recessiveDiseasesButton.setShowHint(hasValueInColumnOne(changedEntries, 3));

				// Each of the two disease buttons gets the value from its own column in row 1.
				recessiveDiseasesButton.setShowOneitem(c2.getInt(c2.getColumnIndex("diseases_recessive")));


				dominantDiseasesButton = (aDialogButton) inclView.findViewById(R.id.btn_hereditary_diseases_dominant);
				dominantDiseasesButton.setItems(ChildTraitCatalog.dominantDiseasesHeader, ChildTraitCatalog.dominantDiseasesOptions);
				dominantDiseasesButton.setDefaultItemId(c.getInt(c.getColumnIndex("diseases_dominant")));
				dominantDiseasesButton.setShowHint(hasValueInColumnOne(changedEntries, 4));

				dominantDiseasesButton.setShowOneitem(c2.getInt(c2.getColumnIndex("diseases_dominant")));

			}


			// Registered only after every button has been assigned, so the listener never sees a
			// screen that is only partly filled.
			tabHost.setOnTabChangedListener(new DadEditTabChangeListener(Dad_edit.this));

			// Closed only after every group cursor has been read. onStop opens its own connection
			// for the writes. Each cursor is closed before its variable takes the next group's
			// query, and the last ones here.
			c.close(); c2.close(); changedEntries.close();
			childrenData.close();

			// Created after the database work, so a failure in any section leaves assistant null.
			// onDestroy catches the resulting exception.
			assistant = new AssistantHelper(this);

			// The preferences are loaded before showAssistant is read just below.
			settings = new PreferencesStore(this);
			settings.load();

			if(settings.showAssistant) {
				// parentSex 0 selects the dad tip, and any other value the mom tip. The second
				// argument to showForSeconds is 7.
				if(parentSex == 0) {
					assistant.showForSeconds(getString(R.string.assistent_select_add_info_dad), 7);
				} else {
					assistant.showForSeconds(getString(R.string.assistent_select_add_info_mom), 7);
				}

				// assistantTimer is assigned only on this path, so a null timer later means the
				// assistant was off when the screen was created.
				assistantTimer = new Timer();

				// The Handler is created on the main thread and is therefore bound to its looper.
				// java.util.Timer runs its tasks on a separate background thread, and the task
				// receives this handler.
				Handler timerHandler = new Handler();
				// The first run comes after 80000 ms, then again every 60000 ms, until onStop
				// cancels the timer.
				assistantTimer.schedule(new AssistantTimerTask(Dad_edit.this, timerHandler), 80000,60000);

			}
		}
		catch (Exception ex)
		{
			// Any failure during setup is only printed. The activity stays open with whatever was
			// built before the exception.
			ex.printStackTrace();
		}

	}

	/**
	 * The dad_edit menu supplies the action_show_help item handled in onOptionsItemSelected.
	 * Returning true makes the menu show.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.dad_edit, menu);
		return true;
	}

	/**
	 * finalize() is called directly here. Its Object signature declares Throwable, so the whole
	 * Throwable is caught, including the NullPointerException thrown when onCreate ended before
	 * assistant was created.
	 */
	@Override
	protected void onDestroy() {
		try {
			assistant.finalize();
		} catch (Throwable e1) {
			e1.printStackTrace();
		}
		super.onDestroy();
	}

	/**
	 * Only the help item is handled here. Every other item is passed to the Activity
	 * implementation, and its result is returned.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = false;

		switch (item.getItemId()) {
			// The tip shown here is the same dad or mom text chosen by parentSex in onCreate,
			// shown through show instead of the timed variant.
			case R.id.action_show_help:
				if(parentSex == 0) {
					assistant.show(getString(R.string.assistent_select_add_info_dad));
				} else {
					assistant.show(getString(R.string.assistent_select_add_info_mom));
				}
				result = true;
				break;
			default:
				result = super.onOptionsItemSelected(item);
		}

		return result;
	}

	@Override
	public void onPause() {
		super.onPause();

	}

	@Override
	public void onResume() {
		super.onResume();

	}

	/**
	 * Saves the marker and the two ids so that onCreate can rebuild the same family's screen after
	 * a recreation. The button selections themselves are not put in the bundle.
	 */
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState){
		// onCreate only checks that this key exists, so the stored string value is never read.
		savedInstanceState.putString("ConfigChanged", "true");
		savedInstanceState.putInt("FamilyId", familyId);
		savedInstanceState.putInt("ParentSex", parentSex);

		super.onSaveInstanceState(savedInstanceState);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// onStop cancelled the assistant's timer; a new one takes up the tips again.
		if (assistantTimer != null && settings.showAssistant) {
			// A java.util.Timer that has been cancelled throws IllegalStateException on schedule,
			// so a fresh Timer and a fresh main-thread Handler are needed. The delays repeat those
			// used in onCreate.
			assistantTimer = new Timer();
			assistantTimer.schedule(new AssistantTimerTask(Dad_edit.this, new Handler()), 80000, 60000);
		}
	}

	/**
	 * Saves every section each time the activity leaves the foreground, including before
	 * onDestroy. Each section is written as one updateGroupRow call on row 0, followed by one
	 * logChange per trait, in the same order as onCreate. On the first tab the paired traits are
	 * read from the simple buttons, otherwise from the extended ones.
	 */
	@Override
	protected void onStop() {

		// Declared outside the try so the finally block can close it. It stays null, and nothing
		// is closed, when the save is skipped.
		ChildrenDatabase childDB = null;
		try
		{
			
			
			// cancel stops future runs, and purge drops the cancelled tasks from the timer's
			// queue. onRestart builds a new timer because this one cannot be reused.
			if(assistantTimer!=null && settings != null && settings.showAssistant){
				assistantTimer.cancel();
				assistantTimer.purge();
			}
			

			// The whole save depends on eyeColorButton, which onCreate assigns only after both eye
			// rows have been read. If the eye rows are missing or onCreate failed early, nothing
			// is written and deleteChanges is not called.
			if (eyeColorButton != null) {


				// One ContentValues is shared by all fifteen sections and cleared after each
				// updateGroupRow.
				ContentValues cv = new ContentValues();

				childDB = new ChildrenDatabase();
				childDB.open(this);

				// On the first tab the values come from the simple buttons, otherwise from the extended ones
				if("tag1" == tabHost.getCurrentTabTag()) {
					cv.put("color", eyeColorSimpleButton.getSelectedItemId());
				}else{
					cv.put("color", eyeColorButton.getSelectedItemId());
				}
				cv.put("size", eyeSizeButton.getSelectedItemId());
				cv.put("distance_between_eyes", eyeDistanceButton.getSelectedItemId());
				cv.put("location_of_axis", eyeAxisButton.getSelectedItemId());
				cv.put("upper_eyeilds", upperEyelidsButton.getSelectedItemId());
				cv.put("eyelashes", eyelashesButton.getSelectedItemId());
				cv.put("diseases", eyeDiseasesButton.getSelectedItemId());

				// The third argument 0 targets the same row that onCreate read into c.
				childDB.updateGroupRow("group_eye", familyId, 0, cv);

				// Clearing is required because sections share column names. Without it the eye
				// "color" would reach group_mouth's update, and the mouth "size" would be sent on
				// to later sections.
				cv.clear();

				if("tag1" == tabHost.getCurrentTabTag()) {
					// Section 1, property 3. The saved eye color is compared with the default
					// loaded in onCreate from the same button, so switching tabs cannot compare
					// one button's default with the other's selection.
					logChange(childDB, 1, 3, eyeColorSimpleButton.getDefaultItemId(), eyeColorSimpleButton.getSelectedItemId());
				}else{
					logChange(childDB, 1, 3, eyeColorButton.getDefaultItemId(), eyeColorButton.getSelectedItemId());
				}
				logChange(childDB, 1, 4, eyeSizeButton.getDefaultItemId(), eyeSizeButton.getSelectedItemId());
				logChange(childDB, 1, 5, eyeDistanceButton.getDefaultItemId(), eyeDistanceButton.getSelectedItemId());
				logChange(childDB, 1, 6, eyeAxisButton.getDefaultItemId(), eyeAxisButton.getSelectedItemId());
				logChange(childDB, 1, 7, upperEyelidsButton.getDefaultItemId(), upperEyelidsButton.getSelectedItemId());
				logChange(childDB, 1, 8, eyelashesButton.getDefaultItemId(), eyelashesButton.getSelectedItemId());
				logChange(childDB, 1, 9, eyeDiseasesButton.getDefaultItemId(), eyeDiseasesButton.getSelectedItemId());
			
				// Mouth, section 2. Only lips has a tab-dependent source.
				cv.put("curl_language", curlLanguageButton.getSelectedItemId());
				cv.put("collapsing_language", collapsingLanguageButton.getSelectedItemId());
				cv.put("teeth_at_birth", teethAtBirthButton.getSelectedItemId());
				cv.put("buck_teeth", buckTeethButton.getSelectedItemId());
				cv.put("incisors", incisorsButton.getSelectedItemId());
				cv.put("caries", cariesButton.getSelectedItemId());

				if("tag1" == tabHost.getCurrentTabTag()) {
					cv.put("lips", lipsSimpleButton.getSelectedItemId());
				}else{
					cv.put("lips", lipsButton.getSelectedItemId());
				}
				cv.put("hapsburg_lip", hapsburgLipButton.getSelectedItemId());
				cv.put("size", mouthSizeButton.getSelectedItemId());

				// Writes the nine mouth columns into row 0 of group_mouth.
				childDB.updateGroupRow("group_mouth", familyId, 0, cv);

				cv.clear();

				logChange(childDB, 2, 3, curlLanguageButton.getDefaultItemId(), curlLanguageButton.getSelectedItemId());
				logChange(childDB, 2, 4, collapsingLanguageButton.getDefaultItemId(), collapsingLanguageButton.getSelectedItemId());
				logChange(childDB, 2, 5, teethAtBirthButton.getDefaultItemId(), teethAtBirthButton.getSelectedItemId());
				logChange(childDB, 2, 6, buckTeethButton.getDefaultItemId(), buckTeethButton.getSelectedItemId());
				logChange(childDB, 2, 7, incisorsButton.getDefaultItemId(), incisorsButton.getSelectedItemId());
				logChange(childDB, 2, 8, cariesButton.getDefaultItemId(), cariesButton.getSelectedItemId());
				if("tag1" == tabHost.getCurrentTabTag()) {
					logChange(childDB, 2, 9, lipsSimpleButton.getDefaultItemId(), lipsSimpleButton.getSelectedItemId());
				}else{
					logChange(childDB, 2, 9, lipsButton.getDefaultItemId(), lipsButton.getSelectedItemId());
				}
				logChange(childDB, 2, 10, hapsburgLipButton.getDefaultItemId(), hapsburgLipButton.getSelectedItemId());
				logChange(childDB, 2, 11, mouthSizeButton.getDefaultItemId(), mouthSizeButton.getSelectedItemId());

				// Face and head, section 3. Skull shape and freckles both depend on the tab.
				if("tag1" == tabHost.getCurrentTabTag()) {
					cv.put("skull_shape", skullShapeSimpleButton.getSelectedItemId());
				}else{
					cv.put("skull_shape", skullShapeButton.getSelectedItemId());
				}
				cv.put("chin", chinButton.getSelectedItemId());
				cv.put("dimple_on_chin", chinDimpleButton.getSelectedItemId());
				cv.put("cheeks", cheeksButton.getSelectedItemId());
				cv.put("cheekbones", cheekbonesButton.getSelectedItemId());

				if("tag1" == tabHost.getCurrentTabTag()) {
					cv.put("freckles", frecklesSimpleButton.getSelectedItemId());
				}else{
					cv.put("freckles", frecklesButton.getSelectedItemId());
				}
				cv.put("chin_length", chinLengthButton.getSelectedItemId());
				cv.put("width_of_chin", chinWidthButton.getSelectedItemId());

				childDB.updateGroupRow("group_face_and_head", familyId, 0, cv);

				cv.clear();

				if("tag1" == tabHost.getCurrentTabTag()) {
					logChange(childDB, 3, 3, skullShapeSimpleButton.getDefaultItemId(), skullShapeSimpleButton.getSelectedItemId());
				}else{
					logChange(childDB, 3, 3, skullShapeButton.getDefaultItemId(), skullShapeButton.getSelectedItemId());
				}
				logChange(childDB, 3, 4, chinButton.getDefaultItemId(), chinButton.getSelectedItemId());
				logChange(childDB, 3, 5, chinDimpleButton.getDefaultItemId(), chinDimpleButton.getSelectedItemId());
				logChange(childDB, 3, 6, cheeksButton.getDefaultItemId(), cheeksButton.getSelectedItemId());
				logChange(childDB, 3, 7, cheekbonesButton.getDefaultItemId(), cheekbonesButton.getSelectedItemId());
				if("tag1" == tabHost.getCurrentTabTag()) {
					logChange(childDB, 3, 8, frecklesSimpleButton.getDefaultItemId(), frecklesSimpleButton.getSelectedItemId());
				}else{
					logChange(childDB, 3, 8, frecklesButton.getDefaultItemId(), frecklesButton.getSelectedItemId());
				}
				logChange(childDB, 3, 9, chinLengthButton.getDefaultItemId(), chinLengthButton.getSelectedItemId());
				logChange(childDB, 3, 10, chinWidthButton.getDefaultItemId(), chinWidthButton.getSelectedItemId());

				// Voice, section 4. It has a single column, taken from the tab's button.
				if("tag1" == tabHost.getCurrentTabTag()){
					cv.put("voice", voiceSimpleButton.getSelectedItemId());
				}else{
					cv.put("voice", voiceButton.getSelectedItemId());
				}

				childDB.updateGroupRow("group_voice", familyId, 0, cv);

				cv.clear();

				if("tag1" == tabHost.getCurrentTabTag()) {
					logChange(childDB, 4, 3, voiceSimpleButton.getDefaultItemId(), voiceSimpleButton.getSelectedItemId());
				}else{
					logChange(childDB, 4, 3, voiceButton.getDefaultItemId(), voiceButton.getSelectedItemId());
				}

				// Growth, section 5. It always comes from the extended button, since no simple
				// growth button exists.
				cv.put("growth", growthButton.getSelectedItemId());

				childDB.updateGroupRow("group_growth", familyId, 0, cv);

				cv.clear();

				logChange(childDB, 5, 3, growthButton.getDefaultItemId(), growthButton.getSelectedItemId());

				// Nose, section 6. This "size" goes to group_nose; the eye and mouth values under
				// the same key were cleared earlier.
				if("tag1" == tabHost.getCurrentTabTag()){
					cv.put("size", noseSizeSimpleButton.getSelectedItemId());
				}else{
					cv.put("size", noseSizeButton.getSelectedItemId());
				}
				cv.put("proportions", noseProportionsButton.getSelectedItemId());
				cv.put("bridge_size", noseBridgeSizeButton.getSelectedItemId());
				cv.put("curvature_of_nose", noseCurvatureButton.getSelectedItemId());
				cv.put("tip_of_nose", noseTipButton.getSelectedItemId());
				cv.put("nostrils", nostrilsButton.getSelectedItemId());

				childDB.updateGroupRow("group_nose", familyId, 0, cv);

				cv.clear();

				if("tag1" == tabHost.getCurrentTabTag()) {
					logChange(childDB, 6, 3, noseSizeSimpleButton.getDefaultItemId(), noseSizeSimpleButton.getSelectedItemId());
				}else{
					logChange(childDB, 6, 3, noseSizeButton.getDefaultItemId(), noseSizeButton.getSelectedItemId());
				}
				logChange(childDB, 6, 4, noseProportionsButton.getDefaultItemId(), noseProportionsButton.getSelectedItemId());
				logChange(childDB, 6, 5, noseBridgeSizeButton.getDefaultItemId(), noseBridgeSizeButton.getSelectedItemId());
				logChange(childDB, 6, 6, noseCurvatureButton.getDefaultItemId(), noseCurvatureButton.getSelectedItemId());
				logChange(childDB, 6, 7, noseTipButton.getDefaultItemId(), noseTipButton.getSelectedItemId());
				logChange(childDB, 6, 8, nostrilsButton.getDefaultItemId(), nostrilsButton.getSelectedItemId());

				// Ears, section 7. Only lop_eared depends on the tab.
				cv.put("earflap", earflapButton.getSelectedItemId());
				cv.put("sharp_tip", sharpEarTipButton.getSelectedItemId());
				if("tag1" == tabHost.getCurrentTabTag()) {
					cv.put("lop_eared", lopEaredSimpleButton.getSelectedItemId());
				}else{
					cv.put("lop_eared", lopEaredButton.getSelectedItemId());
				}

				childDB.updateGroupRow("group_ears", familyId, 0, cv);

				cv.clear();

				logChange(childDB, 7, 3, earflapButton.getDefaultItemId(), earflapButton.getSelectedItemId());
				logChange(childDB, 7, 4, sharpEarTipButton.getDefaultItemId(), sharpEarTipButton.getSelectedItemId());
				if("tag1" == tabHost.getCurrentTabTag()) {
					logChange(childDB, 7, 5, lopEaredSimpleButton.getDefaultItemId(), lopEaredSimpleButton.getSelectedItemId());
				}else{
					logChange(childDB, 7, 5, lopEaredButton.getDefaultItemId(), lopEaredButton.getSelectedItemId());
				}

				// Hearing, section 8. The quality of hearing depends on the tab, and the ability
				// to hear does not.
				if("tag1" == tabHost.getCurrentTabTag()){
					cv.put("quality_of_hearing", hearingQualitySimpleButton.getSelectedItemId());
				}else{
					cv.put("quality_of_hearing", hearingQualityButton.getSelectedItemId());
				}
				cv.put("ability_to_hear", hearingAbilityButton.getSelectedItemId());

				childDB.updateGroupRow("group_hearing", familyId, 0, cv);

				cv.clear();

				if("tag1" == tabHost.getCurrentTabTag()) {
					logChange(childDB, 8, 3, hearingQualitySimpleButton.getDefaultItemId(), hearingQualitySimpleButton.getSelectedItemId());
				}else{
					logChange(childDB, 8, 3, hearingQualityButton.getDefaultItemId(), hearingQualityButton.getSelectedItemId());
				}
				logChange(childDB, 8, 4, hearingAbilityButton.getDefaultItemId(), hearingAbilityButton.getSelectedItemId());

				// Hair color and auburn are taken from the same tab, so the pair written always
				// comes from one set of buttons.
				if("tag1" == tabHost.getCurrentTabTag()) {
					cv.put("color", hairColorSimpleButton.getSelectedItemId());
					cv.put("auburn", auburnHairSimpleButton.getSelectedItemId());
				}else{
					cv.put("color", hairColorButton.getSelectedItemId());
					cv.put("auburn", auburnHairButton.getSelectedItemId());
				}
				// Same escaped key as the one read in onCreate. Both must match the table's column
				// name exactly.
				cv.put("\u0441olor_eyebrow", eyebrowColorButton.getSelectedItemId());
				cv.put("composition_of_hair", hairCompositionButton.getSelectedItemId());
				cv.put("hairiness", hairinessButton.getSelectedItemId());
				cv.put("deviations", hairDeviationsButton.getSelectedItemId());

				childDB.updateGroupRow("group_hair", familyId, 0, cv);

				cv.clear();

			// Change rows for hair properties 3 and 4 compare the same buttons whose values were
			// just saved.
			if("tag1" == tabHost.getCurrentTabTag()) {
				logChange(childDB, 9, 3, hairColorSimpleButton.getDefaultItemId(), hairColorSimpleButton.getSelectedItemId());
				logChange(childDB, 9, 4, auburnHairSimpleButton.getDefaultItemId(), auburnHairSimpleButton.getSelectedItemId());
			}else{
				logChange(childDB, 9, 3, hairColorButton.getDefaultItemId(), hairColorButton.getSelectedItemId());
				logChange(childDB, 9, 4, auburnHairButton.getDefaultItemId(), auburnHairButton.getSelectedItemId());
			}
				logChange(childDB, 9, 5, eyebrowColorButton.getDefaultItemId(), eyebrowColorButton.getSelectedItemId());
				logChange(childDB, 9, 6, hairCompositionButton.getDefaultItemId(), hairCompositionButton.getSelectedItemId());
				logChange(childDB, 9, 7, hairinessButton.getDefaultItemId(), hairinessButton.getSelectedItemId());
				logChange(childDB, 9, 8, hairDeviationsButton.getDefaultItemId(), hairDeviationsButton.getSelectedItemId());

				// Hands, section 10. Only the active arm depends on the tab.
				if("tag1" == tabHost.getCurrentTabTag()){
					cv.put("active_arm", activeArmSimpleButton.getSelectedItemId());
				}else{
					cv.put("active_arm", activeArmButton.getSelectedItemId());
				}
				cv.put("index_finger", indexFingerButton.getSelectedItemId());
				cv.put("building_a_finger", buildingFingerButton.getSelectedItemId());
				cv.put("nails", nailsButton.getSelectedItemId());
				cv.put("patterns", handPatternsButton.getSelectedItemId());

				childDB.updateGroupRow("group_hands", familyId, 0, cv);

				cv.clear();

				if("tag1" == tabHost.getCurrentTabTag()) {
					logChange(childDB, 10, 3, activeArmSimpleButton.getDefaultItemId(), activeArmSimpleButton.getSelectedItemId());
				}else{
					logChange(childDB, 10, 3, activeArmButton.getDefaultItemId(), activeArmButton.getSelectedItemId());
				}
				logChange(childDB, 10, 4, indexFingerButton.getDefaultItemId(), indexFingerButton.getSelectedItemId());
				logChange(childDB, 10, 5, buildingFingerButton.getDefaultItemId(), buildingFingerButton.getSelectedItemId());
				logChange(childDB, 10, 6, nailsButton.getDefaultItemId(), nailsButton.getSelectedItemId());
				logChange(childDB, 10, 7, handPatternsButton.getDefaultItemId(), handPatternsButton.getSelectedItemId());

				// Feet, section 11. Only varicosity depends on the tab.
				if("tag1" == tabHost.getCurrentTabTag()) {
					cv.put("varicosity", varicositySimpleButton.getSelectedItemId());
				}else{
					cv.put("varicosity", varicosityButton.getSelectedItemId());
				}
				cv.put("second_finger", secondToeButton.getSelectedItemId());
				cv.put("thumb", thumbButton.getSelectedItemId());

				childDB.updateGroupRow("group_feet", familyId, 0, cv);

				cv.clear();

				if("tag1" == tabHost.getCurrentTabTag()) {
					logChange(childDB, 11, 3, varicositySimpleButton.getDefaultItemId(), varicositySimpleButton.getSelectedItemId());
				}else{
					logChange(childDB, 11, 3, varicosityButton.getDefaultItemId(), varicosityButton.getSelectedItemId());
				}
				logChange(childDB, 11, 4, secondToeButton.getDefaultItemId(), secondToeButton.getSelectedItemId());
				logChange(childDB, 11, 5, thumbButton.getDefaultItemId(), thumbButton.getSelectedItemId());

				// Skin, section 12. It has no tab-dependent values. This "color" key goes to
				// group_skin only, because of the earlier clears.
				cv.put("color", skinColorButton.getSelectedItemId());
				cv.put("blotch", skinBlotchButton.getSelectedItemId());
				cv.put("sacrum", sacrumButton.getSelectedItemId());
				cv.put("thickness_of_skin", skinThicknessButton.getSelectedItemId());

				childDB.updateGroupRow("group_skin", familyId, 0, cv);

				cv.clear();

				logChange(childDB, 12, 3, skinColorButton.getDefaultItemId(), skinColorButton.getSelectedItemId());
				logChange(childDB, 12, 4, skinBlotchButton.getDefaultItemId(), skinBlotchButton.getSelectedItemId());
				logChange(childDB, 12, 5, sacrumButton.getDefaultItemId(), sacrumButton.getSelectedItemId());
				logChange(childDB, 12, 6, skinThicknessButton.getDefaultItemId(), skinThicknessButton.getSelectedItemId());

				// Blood, section 13. The blood group depends on the tab, and rhesus does not.
				if("tag1" == tabHost.getCurrentTabTag()) {
					cv.put("blood_group", bloodGroupSimpleButton.getSelectedItemId());
				}else{
					cv.put("blood_group", bloodGroupButton.getSelectedItemId());
				}
				cv.put("rhesus", rhesusButton.getSelectedItemId());

				childDB.updateGroupRow("group_blood", familyId, 0, cv);

				cv.clear();

				if("tag1" == tabHost.getCurrentTabTag()) {
					logChange(childDB, 13, 3, bloodGroupSimpleButton.getDefaultItemId(), bloodGroupSimpleButton.getSelectedItemId());
				}else{
					logChange(childDB, 13, 3, bloodGroupButton.getDefaultItemId(), bloodGroupButton.getSelectedItemId());
				}
				logChange(childDB, 13, 4, rhesusButton.getDefaultItemId(), rhesusButton.getSelectedItemId());

				// Metabolism, section 14. It has four columns and no simple buttons.
				cv.put("bitter_taste", bitterTasteButton.getSelectedItemId());
				cv.put("saliva", salivaButton.getSelectedItemId());
				cv.put("urine", urineButton.getSelectedItemId());
				cv.put("tendency_to_obesity", obesityTendencyButton.getSelectedItemId());

				childDB.updateGroupRow("group_metabolism", familyId, 0, cv);

				cv.clear();

				logChange(childDB, 14, 3, bitterTasteButton.getDefaultItemId(), bitterTasteButton.getSelectedItemId());
				logChange(childDB, 14, 4, salivaButton.getDefaultItemId(), salivaButton.getSelectedItemId());
				logChange(childDB, 14, 5, urineButton.getDefaultItemId(), urineButton.getSelectedItemId());
				logChange(childDB, 14, 6, obesityTendencyButton.getDefaultItemId(), obesityTendencyButton.getSelectedItemId());

				// Hereditary diseases, section 15. Only row 0 is updated; the row-1 values used
				// for setShowOneitem are not written.
				cv.put("diseases_recessive", recessiveDiseasesButton.getSelectedItemId());
				cv.put("diseases_dominant", dominantDiseasesButton.getSelectedItemId());

				childDB.updateGroupRow("group_hereditary_diseases", familyId, 0, cv);

				cv.clear();

				logChange(childDB, 15, 3, recessiveDiseasesButton.getDefaultItemId(), recessiveDiseasesButton.getSelectedItemId());
				logChange(childDB, 15, 4, dominantDiseasesButton.getDefaultItemId(), dominantDiseasesButton.getSelectedItemId());

				// Runs only after every section's update and change rows, as the last database
				// call of the save.
				childDB.deleteChanges(familyId, 1);

			}
		}
		catch (Exception ex)
		{
			// An exception here skips every section after the one that failed, including the
			// deleteChanges call. It is only printed, and the stop proceeds.
			ex.printStackTrace();
		}
		finally
		{
			// The connection is closed whether the writes finished or an exception ended them.
			if (childDB != null) childDB.close();
		}

		// Called after the finally block, so the database connection is already closed when the
		// Activity implementation runs.
		super.onStop();

	}
	/**
	 * Inverse of insertAfterTab. It is public so that code outside this class that holds the
	 * dashboard view can detach it. Removing a view that is not in scrollLayout does nothing.
	 */
	public void removeFromLayout(View groupView) {
		scrollLayout.removeView(groupView);
	}

	/**
	 * Places the dashboard directly below its title. The title's index is taken in its own parent
	 * and used as a position in scrollLayout, which gives the right place only when that parent is
	 * scrollLayout. For example, a title at index 4 puts the dashboard at 5. The index is read
	 * fresh on each call, so earlier insertions are already counted.
	 */
	public void insertAfterTab(View inclView, TextView title) {
		ViewGroup rowView = (ViewGroup) title.getParent();
		int pos = rowView.indexOfChild(title);
		scrollLayout.addView(inclView, pos + 1);
	}

	/**
	 * Adds a change row only when the loaded default and the current selection differ. For
	 * example, a default of 2 and a selection of 3 for section 1, property 4 add a row with group
	 * 1 and property 4. A default of 2 with a selection of 2 adds nothing, so an unchanged trait
	 * leaves no row.
	 */
	public void logChange(ChildrenDatabase childDB, int group, int property, int oldValue, int newValue) {
		if(oldValue != newValue) {
			childDB.insertChange("changes", familyId, 0, group, property);
		}
	}

	/**
	 * Scans column 0 of every row for findValue. It returns false as soon as the value is found,
	 * and true for an empty cursor, when no row matches, or when reading throws. For example, rows
	 * with column 0 values 3 and 1 give false for 1 and true for 2. It starts with moveToFirst, so
	 * the cursor's position before the call does not matter.
	 */
	public boolean isValueMissing(Cursor c, int findValue) {
		try {
			if(c.moveToFirst()) {
				do {
					if(c.getInt(0) == findValue) return false;
				} while (c.moveToNext());
			}
		} catch(Exception e) {
			e.printStackTrace();
		}

		return true;
	}

	/**
	 * Scans column 1 of every row. It returns true on the first match, and false for an empty
	 * cursor, when nothing matches, or on an exception. Because it starts with moveToFirst,
	 * onCreate can call it many times on the same change cursor. For example, rows with column 1
	 * values 4 and 7 give true for 4 and false for 5.
	 */
	public boolean hasValueInColumnOne(Cursor c, int findValue) {
		try {
			if(c.moveToFirst()) {
				do {
					if(c.getInt(1) == findValue) return true;
				} while (c.moveToNext());
			}
		} catch(Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Extended buttons, grouped by section in the order used in onCreate and onStop. Each one
	 * stays null until its section's rows have been read. onStop dereferences every one of them
	 * once eyeColorButton is set.
	 */
	aDialogButton eyeColorButton = null, eyeSizeButton = null, eyeDistanceButton = null,
			eyeAxisButton = null, upperEyelidsButton = null, eyelashesButton = null, eyeDiseasesButton = null;
	aDialogButton curlLanguageButton = null, collapsingLanguageButton = null,
			teethAtBirthButton = null, buckTeethButton = null, incisorsButton = null,
			cariesButton = null, lipsButton = null, hapsburgLipButton = null, mouthSizeButton = null;
	aDialogButton skullShapeButton = null, chinButton = null, chinDimpleButton = null,
			cheeksButton = null, cheekbonesButton = null, frecklesButton = null,
			chinLengthButton = null, chinWidthButton = null;
	aDialogButton voiceButton = null;
	aDialogButton growthButton = null;
	aDialogButton noseSizeButton = null, noseProportionsButton = null,
			noseBridgeSizeButton = null, noseCurvatureButton = null,
			noseTipButton = null, nostrilsButton = null;
	aDialogButton earflapButton = null, sharpEarTipButton = null, lopEaredButton = null;
	aDialogButton hearingQualityButton = null, hearingAbilityButton = null;
	aDialogButton hairColorButton = null, auburnHairButton = null,
			eyebrowColorButton = null, hairCompositionButton = null,
			hairinessButton = null, hairDeviationsButton = null;
	aDialogButton activeArmButton = null, indexFingerButton = null,
			buildingFingerButton = null, nailsButton = null,
			handPatternsButton = null;
	aDialogButton varicosityButton = null, secondToeButton = null,
			thumbButton = null;
	aDialogButton skinColorButton = null, skinBlotchButton = null,
			sacrumButton = null, skinThicknessButton = null;
	aDialogButton bloodGroupButton = null, rhesusButton = null;
	aDialogButton bitterTasteButton = null, salivaButton = null,
			urineButton = null, obesityTendencyButton = null;
	aDialogButton recessiveDiseasesButton = null, dominantDiseasesButton = null;

	/**
	 * Simple counterparts on tab1, one for each trait that onStop saves based on the current tab.
	 * They are found in the activity layout, not in the inflated dashboards, and are null under
	 * the same conditions as the extended buttons of their section.
	 */
	aDialogButton eyeColorSimpleButton = null;
	aDialogButton lipsSimpleButton = null;
	aDialogButton skullShapeSimpleButton = null;
	aDialogButton frecklesSimpleButton = null;
	aDialogButton voiceSimpleButton = null;
	aDialogButton noseSizeSimpleButton = null;
	aDialogButton lopEaredSimpleButton = null;
	aDialogButton hearingQualitySimpleButton = null;
	aDialogButton hairColorSimpleButton = null;
	aDialogButton auburnHairSimpleButton = null;
	aDialogButton activeArmSimpleButton = null;
	aDialogButton varicositySimpleButton = null;
	aDialogButton bloodGroupSimpleButton = null;
}
