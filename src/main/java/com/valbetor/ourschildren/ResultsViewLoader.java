/*
 * Builds the results screen from the activity's list of result groups. For each group, the code
 * finds a header TextView in the activity and shows or hides it according to
 * FamilyApiClient.isGroupEmpty. For a non-empty group it inflates that section's layout and passes
 * each trait row's title, dashboard, dad and mom views to FamilyApiClient.fillResultLayout along
 * with one array entry. All shared state (resultGroups, prefs, container, scrollView, timer) is
 * reached through parent.activity, and this loader is handed to every toggle listener and to the
 * refresh task. Groups are read by fixed positions 0 to 14 and entries by fixed indexes, so the
 * list order and each array's length must match what its section reads.
 */
package com.valbetor.ourschildren;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * A Runnable, so it can be passed to anything that accepts one. Android lets only the thread that
 * created a view hierarchy change it, and run looks up, shows, hides and wires many views, so run
 * must execute on the UI thread.
 */
class ResultsViewLoader implements Runnable{
	/**
	 * Only parent.activity is used in this class: every view lookup, the result data, the
	 * preferences and the timer field all come through it. Both parent and its activity must
	 * therefore be set before run is called.
	 */
	final ResultLoaderRunnable	parent;
	/**
	 * Only keeps the reference; no view or data is touched until run is called.
	 */
	ResultsViewLoader (final ResultLoaderRunnable parent){
		this.parent = parent;
	}
	
	@Override
	public void run() {
		// Reassigned at the start of each section before any read, so a section never sees the
		// array left over from the section before it.
		ResultGroup[]	resultData;
		// getSystemService returns Object, hence the cast; this single inflater is reused for all
		// fifteen section layouts.
		LayoutInflater inflater = (LayoutInflater) parent.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// container and scrollView are stored on the activity each time this runs, so other
		// code that uses those fields depends on this method having run first.
		parent.activity.container = (LinearLayout) parent.activity.findViewById(R.id.scrollLayout1);
		// findViewById returns null when the id is not in the activity's current content view, so
		// a missing view leaves this field null instead of failing here.
		parent.activity.scrollView = (ScrollView) parent.activity.findViewById(R.id.scrollView1); 
		// The loading panel is made visible before any section is built and hidden again only by
		// the last statement of run. If any section throws, for example from a short array, that
		// statement is skipped and the panel stays shown.
		final LinearLayout lp = (LinearLayout)parent.activity.findViewById(R.id.loading_porgress);
		lp.setVisibility(View.VISIBLE);
		// The spinner is made visible together with its panel; nothing in run hides the spinner
		// itself, only the enclosing panel.
		ProgressBar pb = (ProgressBar) parent.activity.findViewById(R.id.progressBar1);
		pb.setVisibility(View.VISIBLE);
		TextView pb_text = (TextView) parent.activity.findViewById(R.id.lp_textView1);
		// setText with a resource id resolves the string from the app's resources, so the loading
		// message follows the device locale.
		pb_text.setText(R.string.dialog_server_result_loading_to_list);

		/*start eye*/
		TextView rg = (TextView) parent.activity.findViewById(R.id.eyegroup);
		// Group 0 is the eye section. The rows below read resultData[0] through resultData[6], so
		// this array needs at least seven entries; a shorter one throws
		// ArrayIndexOutOfBoundsException after the header has already been made visible.
		resultData = parent.activity.resultGroups.get(0); 
		// The array is indexed only inside this branch, so a group that isGroupEmpty rejects is
		// never read. Both branches set the header's visibility explicitly.
		if (!FamilyApiClient.isGroupEmpty(resultData)) {
			// Set explicitly rather than left to the XML, so a header hidden by an earlier run
			// becomes visible again once its group has data.
			rg.setVisibility(View.VISIBLE);
			// Inflated with a null root, so the view is not attached to any parent here and
			// layout_ attributes on its XML root are not applied. Only the listener created on the
			// next statement keeps a reference to it after run returns.
			final View eyeLayout = inflater.inflate(R.layout.include_result_eye, null);
			// Each section has its own listener class, and this one is ResultEyeToggleClickListener.
			// The numbers do not follow the order of the sections: hands, which comes later, uses
			// 02, and mouth uses 08. Keep each section paired with its own class.
			rg.setOnClickListener(new ResultEyeToggleClickListener(this, eyeLayout, rg));
			// Every row repeats the same four lookups: group title, dashboard, dad view and mom
			// view. All are searched in eyeLayout, not the activity, because the row ids belong to
			// the inflated layout.
			TextView result_textView = (TextView) 	eyeLayout.findViewById(R.id.result_eyecolorgroup);
			aDashboardLayout	eyeColorDl = (aDashboardLayout)eyeLayout.findViewById(R.id.result_eye_color);
			TextView el1_tv_d = (TextView)eyeLayout.findViewById(R.id.result_eye_dad);
			TextView el1_tv_m = (TextView)eyeLayout.findViewById(R.id.result_eye_mom);
			// The index written in each call, not the row's place in the XML, decides which data a
			// row shows. Entry 0 goes to the colour row here, and swapping two indexes swaps the
			// traits displayed.
			FamilyApiClient.fillResultLayout(resultData[0],result_textView, eyeColorDl, el1_tv_d, el1_tv_m);
			
			TextView result_textView11 = (TextView) eyeLayout.findViewById(R.id.result_eye_size_eye_group);
			aDashboardLayout aDl = (aDashboardLayout)eyeLayout.findViewById(R.id.result_eye_size_eye);
			TextView el1_tv_d1 = (TextView)eyeLayout.findViewById(R.id.result_eye_size_dad);
			TextView el1_tv_m1 = (TextView)eyeLayout.findViewById(R.id.result_eye_size_mom);
			// Entry 1 fills the size row. The eye rows take consecutive indexes 0 through 6 in the
			// order they are filled.
			FamilyApiClient.fillResultLayout( resultData[1],result_textView11, aDl, el1_tv_d1, el1_tv_m1);
			
			TextView result_textView12 = (TextView) eyeLayout.findViewById(R.id.result_eye_distance_between_eyes_group);
			aDashboardLayout aDl2 = (aDashboardLayout)eyeLayout.findViewById(R.id.result_eye_distance_between_eyes);
			TextView el1_tv_d2 = (TextView)eyeLayout.findViewById(R.id.result_eye_distance_between_eyes_dad);
			TextView el1_tv_m2 = (TextView)eyeLayout.findViewById(R.id.result_eye_distance_between_eyes_mom);
			FamilyApiClient.fillResultLayout(resultData[2],result_textView12, aDl2, el1_tv_d2, el1_tv_m2);

			TextView result_textView13 = (TextView) eyeLayout.findViewById(R.id.result_eye_location_of_axis_group);
			aDashboardLayout aDl3 = (aDashboardLayout)eyeLayout.findViewById(R.id.result_eye_location_of_axis);
			TextView el1_tv_d3 = (TextView)eyeLayout.findViewById(R.id.result_eye_location_of_axis_dad);
			TextView el1_tv_m3 = (TextView)eyeLayout.findViewById(R.id.result_eye_location_of_axis_mom);
			FamilyApiClient.fillResultLayout(resultData[3],result_textView13, aDl3, el1_tv_d3, el1_tv_m3);
			
			TextView result_textView14 = (TextView) eyeLayout.findViewById(R.id.result_eye_upper_eyelids_group);
			aDashboardLayout aDl4 = (aDashboardLayout)eyeLayout.findViewById(R.id.result_eye_upper_eyelids);
			TextView el1_tv_d4 = (TextView)eyeLayout.findViewById(R.id.result_eye_upper_eyelids_dad);
			TextView el1_tv_m4 = (TextView)eyeLayout.findViewById(R.id.result_eye_upper_eyelids_mom);
			FamilyApiClient.fillResultLayout(resultData[4],result_textView14, aDl4, el1_tv_d4, el1_tv_m4);

			TextView result_textView15 = (TextView) eyeLayout.findViewById(R.id.result_eye_eyelashes_group);
			aDashboardLayout aDl5 = (aDashboardLayout)eyeLayout.findViewById(R.id.result_eye_eyelashes);
			TextView el1_tv_d5 = (TextView)eyeLayout.findViewById(R.id.result_eye_eyelashes_dad);
			TextView el1_tv_m5 = (TextView)eyeLayout.findViewById(R.id.result_eye_eyelashes_mom);
			FamilyApiClient.fillResultLayout(resultData[5],result_textView15, aDl5, el1_tv_d5, el1_tv_m5);
			
			TextView result_textView16 = (TextView) eyeLayout.findViewById(R.id.result_eye_diseases_of_eye_group);
			aDashboardLayout aDl6 = (aDashboardLayout)eyeLayout.findViewById(R.id.result_eye_diseases_of_eye);
			TextView el1_tv_d6 = (TextView)eyeLayout.findViewById(R.id.result_eye_diseases_of_eye_dad);
			TextView el1_tv_m6 = (TextView)eyeLayout.findViewById(R.id.result_eye_diseases_of_eye_mom);
			// Index 6 is the last eye entry read; any entries beyond it are not displayed
			// anywhere.
			FamilyApiClient.fillResultLayout(resultData[6],result_textView16, aDl6, el1_tv_d6, el1_tv_m6);
		}else{
			// For an empty group only the header is hidden. No layout is inflated and no listener
			// is set, so a listener attached to rg by an earlier run stays on the now-hidden view.
			rg.setVisibility(View.GONE);
		}
		/*end eye*/
	
		/*start mouth*/
		TextView mlo = (TextView) parent.activity.findViewById(R.id.mouthgroup);
		// Group 1 is the mouth section, with nine rows reading resultData[0] through
		// resultData[8]. Index 8 is the highest index read in this method, so this is the group
		// that must be longest.
		resultData = parent.activity.resultGroups.get(1); 
		if (!FamilyApiClient.isGroupEmpty(resultData)) {
			mlo.setVisibility(View.VISIBLE);
			// Each section inflates its own fresh layout on every run, so rows filled on an
			// earlier run are not reused.
			final View mouthLayout = inflater.inflate(R.layout.include_result_mouth, null);
			// Each run creates a new listener that holds this loader and the freshly inflated
			// mouthLayout. Because setOnClickListener keeps only one listener, this replaces
			// whatever an earlier run attached to mlo.
			mlo.setOnClickListener(new ResultMouthToggleClickListener(this, mouthLayout, mlo));
			TextView mouth_result_title = (TextView) mouthLayout.findViewById(R.id.result_mouth_curl_language_group);
			aDashboardLayout dashboard1 = (aDashboardLayout)mouthLayout.findViewById(R.id.result_mouth_curl_language);
			TextView m_tv_d = (TextView)mouthLayout.findViewById(R.id.result_mouth_curl_language_dad);
			TextView m_tv_m = (TextView)mouthLayout.findViewById(R.id.result_mouth_curl_language_mom);
			// Entry 0 is the first mouth row; the next eight calls continue with indexes 1 to 8 in
			// order.
			FamilyApiClient.fillResultLayout(resultData[0],mouth_result_title, dashboard1, m_tv_d, m_tv_m);
			
			TextView mouth_result_title1 = (TextView) mouthLayout.findViewById(R.id.result_mouth_collapsing_language_group);
			aDashboardLayout dashboard2 = (aDashboardLayout)mouthLayout.findViewById(R.id.result_mouth_collapsing_language);
			TextView m_tv_d1 = (TextView)mouthLayout.findViewById(R.id.result_mouth_collapsing_language_dad);
			TextView m_tv_m1 = (TextView)mouthLayout.findViewById(R.id.result_mouth_collapsing_language_mom);
			FamilyApiClient.fillResultLayout( resultData[1],mouth_result_title1, dashboard2, m_tv_d1, m_tv_m1);
			
			TextView mouth_result_title2 = (TextView) mouthLayout.findViewById(R.id.result_mouth_teeth_at_birth_group);
			aDashboardLayout dashboard3 = (aDashboardLayout)mouthLayout.findViewById(R.id.result_mouth_teeth_at_birth);
			TextView m_tv_d2 = (TextView)mouthLayout.findViewById(R.id.result_mouth_teeth_at_birth_dad);
			TextView m_tv_m2 = (TextView)mouthLayout.findViewById(R.id.result_mouth_teeth_at_birth_mom);
			FamilyApiClient.fillResultLayout(resultData[2],mouth_result_title2, dashboard3, m_tv_d2, m_tv_m2);

			TextView mouth_result_title3 = (TextView) mouthLayout.findViewById(R.id.result_mouth_buck_teeth_group);
			aDashboardLayout dashboard4 = (aDashboardLayout)mouthLayout.findViewById(R.id.result_mouth_buck_teeth);
			TextView m_tv_d3 = (TextView)mouthLayout.findViewById(R.id.result_mouth_buck_teeth_dad);
			TextView m_tv_m3 = (TextView)mouthLayout.findViewById(R.id.result_mouth_buck_teeth_mom);
			FamilyApiClient.fillResultLayout(resultData[3],mouth_result_title3, dashboard4, m_tv_d3, m_tv_m3);

			TextView mouth_result_title4 = (TextView) mouthLayout.findViewById(R.id.result_mouth_incisors_group);
			aDashboardLayout dashboard5 = (aDashboardLayout)mouthLayout.findViewById(R.id.result_mouth_incisors);
			TextView m_tv_d4 = (TextView)mouthLayout.findViewById(R.id.result_mouth_incisors_dad);
			TextView m_tv_m4 = (TextView)mouthLayout.findViewById(R.id.result_mouth_incisors_mom);
			FamilyApiClient.fillResultLayout(resultData[4],mouth_result_title4, dashboard5, m_tv_d4, m_tv_m4);

			TextView mouth_result_title5 = (TextView) mouthLayout.findViewById(R.id.result_mouth_caries_group);
			aDashboardLayout dashboard6 = (aDashboardLayout)mouthLayout.findViewById(R.id.result_mouth_caries);
			TextView m_tv_d5 = (TextView)mouthLayout.findViewById(R.id.result_mouth_caries_dad);
			TextView m_tv_m5 = (TextView)mouthLayout.findViewById(R.id.result_mouth_caries_mom);
			FamilyApiClient.fillResultLayout(resultData[5],mouth_result_title5, dashboard6, m_tv_d5, m_tv_m5);

			TextView mouth_result_title6 = (TextView) mouthLayout.findViewById(R.id.result_mouth_lips_group);
			aDashboardLayout dashboard7 = (aDashboardLayout)mouthLayout.findViewById(R.id.result_mouth_lips);
			TextView m_tv_d6 = (TextView)mouthLayout.findViewById(R.id.result_mouth_lips_dad);
			TextView m_tv_m6 = (TextView)mouthLayout.findViewById(R.id.result_mouth_lips_mom);
			FamilyApiClient.fillResultLayout(resultData[6],mouth_result_title6, dashboard7, m_tv_d6, m_tv_m6);

			TextView mouth_result_title7 = (TextView) mouthLayout.findViewById(R.id.result_mouth_hapsburg_lip_group);
			aDashboardLayout dashboard8 = (aDashboardLayout)mouthLayout.findViewById(R.id.result_mouth_hapsburg_lip);
			TextView m_tv_d7 = (TextView)mouthLayout.findViewById(R.id.result_mouth_hapsburg_lip_dad);
			TextView m_tv_m7 = (TextView)mouthLayout.findViewById(R.id.result_mouth_hapsburg_lip_mom);
			FamilyApiClient.fillResultLayout(resultData[7],mouth_result_title7, dashboard8, m_tv_d7, m_tv_m7);

			TextView mouth_result_title8 = (TextView) mouthLayout.findViewById(R.id.result_mouth_size_group);
			aDashboardLayout dashboard9 = (aDashboardLayout)mouthLayout.findViewById(R.id.result_mouth_size);
			TextView m_tv_d8 = (TextView)mouthLayout.findViewById(R.id.result_mouth_size_dad);
			TextView m_tv_m8 = (TextView)mouthLayout.findViewById(R.id.result_mouth_size_mom);
			// The ninth mouth row reads resultData[8]; with an eight-entry array this call throws
			// after rows 0 to 7 have been filled.
			FamilyApiClient.fillResultLayout(resultData[8],mouth_result_title8, dashboard9, m_tv_d8, m_tv_m8);
		}else{
			// Hidden when isGroupEmpty reports the mouth group empty; mouthLayout is never created
			// on this path.
			mlo.setVisibility(View.GONE);
			
		}
		
		/*end mouth*/
		
		/*start face_and_head*/
		TextView fahlo = (TextView) parent.activity.findViewById(R.id.face_and_headgroup);
		// Group 2 is face and head, with eight rows at indexes 0 through 7.
		resultData = parent.activity.resultGroups.get(2); 
		if (!FamilyApiClient.isGroupEmpty(resultData)) {
			fahlo.setVisibility(View.VISIBLE);
			final View face_and_head_Layout = inflater.inflate(R.layout.include_result_face_and_head, null);
			// The listener receives the face and head layout and its header view; the layout is
			// reachable only through this listener.
			fahlo.setOnClickListener(new ResultFaceAndHeadToggleClickListener(this, face_and_head_Layout, fahlo));
			TextView face_and_head_result_title = (TextView) 	face_and_head_Layout.findViewById(R.id.result_face_and_head_skull_shape_group);
			aDashboardLayout dashboard11 = (aDashboardLayout)face_and_head_Layout.findViewById(R.id.result_face_and_head_skull_shape);
			TextView fah_tv_d = (TextView)face_and_head_Layout.findViewById(R.id.result_face_and_head_skull_shape_dad);
			TextView fah_tv_m = (TextView)face_and_head_Layout.findViewById(R.id.result_face_and_head_skull_shape_mom);
			FamilyApiClient.fillResultLayout(resultData[0],face_and_head_result_title, dashboard11, fah_tv_d, fah_tv_m);
			
			TextView face_and_head_result_title1 = (TextView) face_and_head_Layout.findViewById(R.id.result_face_and_head_chin_group);
			aDashboardLayout dashboard12 = (aDashboardLayout)face_and_head_Layout.findViewById(R.id.result_face_and_head_chin);
			TextView fah_tv_d1 = (TextView)face_and_head_Layout.findViewById(R.id.result_face_and_head_chin_dad);
			TextView fah_tv_m1 = (TextView)face_and_head_Layout.findViewById(R.id.result_face_and_head_chin_mom);
			FamilyApiClient.fillResultLayout(resultData[1],face_and_head_result_title1, dashboard12, fah_tv_d1, fah_tv_m1);
			
			TextView face_and_head_result_title2 = (TextView) face_and_head_Layout.findViewById(R.id.result_face_and_head_dimple_on_chin_group);
			aDashboardLayout dashboard13 = (aDashboardLayout)face_and_head_Layout.findViewById(R.id.result_face_and_head_dimple_on_chin);
			TextView fah_tv_d2 = (TextView)face_and_head_Layout.findViewById(R.id.result_face_and_head_dimple_on_chin_dad);
			TextView fah_tv_m2 = (TextView)face_and_head_Layout.findViewById(R.id.result_face_and_head_dimple_on_chin_mom);
			FamilyApiClient.fillResultLayout(resultData[2],face_and_head_result_title2, dashboard13, fah_tv_d2, fah_tv_m2);
			
			TextView face_and_head_result_title3 = (TextView)face_and_head_Layout.findViewById(R.id.result_face_and_head_cheeks_group);
			aDashboardLayout dashboard14 = (aDashboardLayout)face_and_head_Layout.findViewById(R.id.result_face_and_head_cheeks);
			TextView fah_tv_d3 = (TextView)face_and_head_Layout.findViewById(R.id.result_face_and_head_cheeks_dad);
			TextView fah_tv_m3 = (TextView)face_and_head_Layout.findViewById(R.id.result_face_and_head_cheeks_mom);
			FamilyApiClient.fillResultLayout(resultData[3],face_and_head_result_title3, dashboard14, fah_tv_d3, fah_tv_m3);

			TextView face_and_head_result_title4 = (TextView)face_and_head_Layout.findViewById(R.id.result_face_and_head_cheekbones_group);
			aDashboardLayout dashboard15 = (aDashboardLayout)face_and_head_Layout.findViewById(R.id.result_face_and_head_cheekbones);
			TextView fah_tv_d4 = (TextView)face_and_head_Layout.findViewById(R.id.result_face_and_head_cheekbones_dad);
			TextView fah_tv_m4 = (TextView)face_and_head_Layout.findViewById(R.id.result_face_and_head_cheekbones_mom);
			FamilyApiClient.fillResultLayout(resultData[4],face_and_head_result_title4, dashboard15, fah_tv_d4, fah_tv_m4);
			
			TextView face_and_head_result_title5 = (TextView)face_and_head_Layout.findViewById(R.id.result_face_and_head_freckles_group);
			aDashboardLayout dashboard16 = (aDashboardLayout)face_and_head_Layout.findViewById(R.id.result_face_and_head_freckles);
			TextView fah_tv_d5 = (TextView)face_and_head_Layout.findViewById(R.id.result_face_and_head_freckles_dad);
			TextView fah_tv_m5 = (TextView)face_and_head_Layout.findViewById(R.id.result_face_and_head_freckles_mom);
			FamilyApiClient.fillResultLayout(resultData[5],face_and_head_result_title5, dashboard16, fah_tv_d5, fah_tv_m5);
			
			TextView face_and_head_result_title6 = (TextView)face_and_head_Layout.findViewById(R.id.result_face_and_head_chin_length_group);
			aDashboardLayout dashboard17 = (aDashboardLayout)face_and_head_Layout.findViewById(R.id.result_face_and_head_chin_length);
			TextView fah_tv_d6 = (TextView)face_and_head_Layout.findViewById(R.id.result_face_and_head_chin_length_dad);
			TextView fah_tv_m6 = (TextView)face_and_head_Layout.findViewById(R.id.result_face_and_head_chin_length_mom);
			FamilyApiClient.fillResultLayout(resultData[6],face_and_head_result_title6, dashboard17, fah_tv_d6, fah_tv_m6);
			
			TextView face_and_head_result_title7 = (TextView)face_and_head_Layout.findViewById(R.id.result_face_and_head_width_of_chin_group);
			aDashboardLayout dashboard18 = (aDashboardLayout)face_and_head_Layout.findViewById(R.id.result_face_and_head_width_of_chin);
			TextView fah_tv_d7 = (TextView)face_and_head_Layout.findViewById(R.id.result_face_and_head_width_of_chin_dad);
			TextView fah_tv_m7 = (TextView)face_and_head_Layout.findViewById(R.id.result_face_and_head_width_of_chin_mom);
			// Index 7 is the last face and head entry, so this array needs at least eight entries.
			FamilyApiClient.fillResultLayout(resultData[7],face_and_head_result_title7, dashboard18, fah_tv_d7, fah_tv_m7);
		}else{
			// Hidden for an empty group; no inflate or listener on this path.
			fahlo.setVisibility(View.GONE);
		}
		/*end face_and_head*/
		
		/*start voice*/
		TextView vlo = (TextView) parent.activity.findViewById(R.id.voicegroup);
		// Group 3, voice, has a single row: only resultData[0] is read, so a one-element array is
		// enough and any further entries are ignored.
		resultData = parent.activity.resultGroups.get(3); 
		if (!FamilyApiClient.isGroupEmpty(resultData)) {
			vlo.setVisibility(View.VISIBLE);
			final View voice_Layout = inflater.inflate(R.layout.include_result_voice, null);
			vlo.setOnClickListener(new ResultVoiceToggleClickListener(this, voice_Layout, vlo));
			TextView voice_result_title = (TextView) 	voice_Layout.findViewById(R.id.result_voice_group);
			aDashboardLayout dashboard21 = (aDashboardLayout)voice_Layout.findViewById(R.id.result_voice);
			TextView fah_tv_d21 = (TextView)voice_Layout.findViewById(R.id.result_voice_dad);
			TextView fah_tv_m21 = (TextView)voice_Layout.findViewById(R.id.result_voice_mom);
			// The only fill call for voice; the dad and mom views use the same naming pattern as
			// the face and head rows but come from voice_Layout.
			FamilyApiClient.fillResultLayout(resultData[0],voice_result_title, dashboard21, fah_tv_d21, fah_tv_m21);
		}else{
			vlo.setVisibility(View.GONE);
		}
		/*end voice*/
		
		/*start growth*/
		TextView glo = (TextView) parent.activity.findViewById(R.id.growthgroup);
		// Group 4, growth, is also a single row read from resultData[0].
		resultData = parent.activity.resultGroups.get(4); 
		if (!FamilyApiClient.isGroupEmpty(resultData)) {
			glo.setVisibility(View.VISIBLE);
			final View growth_Layout = inflater.inflate(R.layout.include_result_growth, null);
			glo.setOnClickListener(new ResultGrowthToggleClickListener(this, growth_Layout, glo));
			TextView growth_result_title = (TextView) 	growth_Layout.findViewById(R.id.result_growth_group);
			aDashboardLayout dashboard22 = (aDashboardLayout)growth_Layout.findViewById(R.id.result_growth);
			TextView fah_tv_d22 = (TextView)growth_Layout.findViewById(R.id.result_growth_dad);
			TextView fah_tv_m22 = (TextView)growth_Layout.findViewById(R.id.result_growth_mom);
			// Fills the only growth row; the header hides in the else branch when the group is
			// empty.
			FamilyApiClient.fillResultLayout(resultData[0],growth_result_title, dashboard22, fah_tv_d22, fah_tv_m22);
		}else{
			glo.setVisibility(View.GONE);
		}
		/*end growth*/
		
		/*start nose*/
		TextView nlo = (TextView) parent.activity.findViewById(R.id.nosegroup);
		// Group 5, nose, has six rows at indexes 0 through 5, so its array needs at least six
		// entries.
		resultData = parent.activity.resultGroups.get(5); 
		if (!FamilyApiClient.isGroupEmpty(resultData)) {
			nlo.setVisibility(View.VISIBLE);
			final View nose_Layout = inflater.inflate(R.layout.include_result_nose, null);
			// Same toggle wiring as the other sections, with the nose layout and its header.
			nlo.setOnClickListener(new ResultNoseToggleClickListener(this, nose_Layout, nlo));
			TextView nose_result_title = (TextView) 	nose_Layout.findViewById(R.id.result_nose_size_group);
			aDashboardLayout dashboard23 = (aDashboardLayout)nose_Layout.findViewById(R.id.result_nose_size);
			TextView fah_tv_d23 = (TextView)nose_Layout.findViewById(R.id.result_nose_size_dad);
			TextView fah_tv_m23 = (TextView)nose_Layout.findViewById(R.id.result_nose_size_mom);
			FamilyApiClient.fillResultLayout(resultData[0],nose_result_title, dashboard23, fah_tv_d23, fah_tv_m23);
			
			TextView nose_result_title1 = (TextView) 	nose_Layout.findViewById(R.id.result_nose_proportions_group);
			aDashboardLayout dashboard24 = (aDashboardLayout)nose_Layout.findViewById(R.id.result_nose_proportions);
			TextView fah_tv_d24 = (TextView)nose_Layout.findViewById(R.id.result_nose_proportions_dad);
			TextView fah_tv_m24 = (TextView)nose_Layout.findViewById(R.id.result_nose_proportions_mom);
			FamilyApiClient.fillResultLayout(resultData[1],nose_result_title1, dashboard24, fah_tv_d24, fah_tv_m24);
			
			TextView nose_result_title2 = (TextView) 	nose_Layout.findViewById(R.id.result_nose_bridge_size_group);
			aDashboardLayout dashboard25 = (aDashboardLayout)nose_Layout.findViewById(R.id.result_nose_bridge_size);
			TextView fah_tv_d25 = (TextView)nose_Layout.findViewById(R.id.result_nose_bridge_size_dad);
			TextView fah_tv_m25 = (TextView)nose_Layout.findViewById(R.id.result_nose_bridge_size_mom);
			FamilyApiClient.fillResultLayout(resultData[2],nose_result_title2, dashboard25, fah_tv_d25, fah_tv_m25);
			
			TextView nose_result_title3 = (TextView) 	nose_Layout.findViewById(R.id.result_nose_curvature_of_nose_group);
			aDashboardLayout dashboard26 = (aDashboardLayout)nose_Layout.findViewById(R.id.result_nose_curvature_of_nose);
			TextView fah_tv_d26 = (TextView)nose_Layout.findViewById(R.id.result_nose_curvature_of_nose_dad);
			TextView fah_tv_m26 = (TextView)nose_Layout.findViewById(R.id.result_nose_curvature_of_nose_mom);
			FamilyApiClient.fillResultLayout(resultData[3],nose_result_title3, dashboard26, fah_tv_d26, fah_tv_m26);
			
			TextView nose_result_title4 = (TextView) 	nose_Layout.findViewById(R.id.result_nose_tip_of_nose_group);
			aDashboardLayout dashboard27 = (aDashboardLayout)nose_Layout.findViewById(R.id.result_nose_tip_of_nose);
			TextView fah_tv_d27 = (TextView)nose_Layout.findViewById(R.id.result_nose_tip_of_nose_dad);
			TextView fah_tv_m27 = (TextView)nose_Layout.findViewById(R.id.result_nose_tip_of_nose_mom);
			FamilyApiClient.fillResultLayout(resultData[4],nose_result_title4, dashboard27, fah_tv_d27, fah_tv_m27);
			
			TextView nose_result_title5 = (TextView) 	nose_Layout.findViewById(R.id.result_nose_nostrils_group);
			aDashboardLayout dashboard28 = (aDashboardLayout)nose_Layout.findViewById(R.id.result_nose_nostrils);
			TextView fah_tv_d28 = (TextView)nose_Layout.findViewById(R.id.result_nose_nostrils_dad);
			TextView fah_tv_m28 = (TextView)nose_Layout.findViewById(R.id.result_nose_nostrils_mom);
			// Index 5 is the last nose entry read.
			FamilyApiClient.fillResultLayout(resultData[5],nose_result_title5, dashboard28, fah_tv_d28, fah_tv_m28);
		}else{
			nlo.setVisibility(View.GONE);
		}
		/*end nose*/
		
		/*start ears*/
		TextView elo = (TextView) parent.activity.findViewById(R.id.earsgroup);
		// Group 6, ears, has three rows at indexes 0 through 2.
		resultData = parent.activity.resultGroups.get(6); 
		if (!FamilyApiClient.isGroupEmpty(resultData)) {
			elo.setVisibility(View.VISIBLE);
			final View ears_Layout = inflater.inflate(R.layout.include_result_ears, null);
			elo.setOnClickListener(new ResultEarsToggleClickListener(this, ears_Layout, elo));
			TextView ears_result_title = (TextView) 	ears_Layout.findViewById(R.id.result_ears_earflapgroup);
			aDashboardLayout dashboard29 = (aDashboardLayout)ears_Layout.findViewById(R.id.result_ears_earflap);
			TextView fah_tv_d29 = (TextView)ears_Layout.findViewById(R.id.result_ears_earflap_dad);
			TextView fah_tv_m29 = (TextView)ears_Layout.findViewById(R.id.result_ears_earflap_mom);
			// Entry 0 is the earflap row; entries 1 and 2 follow in the next two calls.
			FamilyApiClient.fillResultLayout(resultData[0],ears_result_title, dashboard29, fah_tv_d29, fah_tv_m29);
			
			TextView ears_result_title1 = (TextView) 	ears_Layout.findViewById(R.id.result_ears_sharp_tip_group);
			aDashboardLayout dashboard30 = (aDashboardLayout)ears_Layout.findViewById(R.id.result_ears_sharp_tip);
			TextView fah_tv_d30 = (TextView)ears_Layout.findViewById(R.id.result_ears_sharp_tip_dad);
			TextView fah_tv_m30 = (TextView)ears_Layout.findViewById(R.id.result_ears_sharp_tip_mom);
			FamilyApiClient.fillResultLayout(resultData[1],ears_result_title1, dashboard30, fah_tv_d30, fah_tv_m30);
			
			TextView ears_result_title2 = (TextView) 	ears_Layout.findViewById(R.id.result_ears_lop_eared_group);
			aDashboardLayout dashboard31 = (aDashboardLayout)ears_Layout.findViewById(R.id.result_ears_lop_eared);
			TextView fah_tv_d31 = (TextView)ears_Layout.findViewById(R.id.result_ears_lop_eared_dad);
			TextView fah_tv_m31 = (TextView)ears_Layout.findViewById(R.id.result_ears_lop_eared_mom);
			FamilyApiClient.fillResultLayout(resultData[2],ears_result_title2, dashboard31, fah_tv_d31, fah_tv_m31);			
		}else{
			elo.setVisibility(View.GONE);
		}
		/*end ears*/
		
		/*start hearing*/
		TextView hlo = (TextView) parent.activity.findViewById(R.id.hearinggroup);
		// Group 7, hearing, has two rows at indexes 0 and 1.
		resultData = parent.activity.resultGroups.get(7); 
		if (!FamilyApiClient.isGroupEmpty(resultData)) {
			hlo.setVisibility(View.VISIBLE);
			final View hearing_Layout = inflater.inflate(R.layout.include_result_hearing, null);
			hlo.setOnClickListener(new ResultHearingToggleClickListener(this, hearing_Layout, hlo));
			List<TextView> tvList = new ArrayList<TextView>();
			TextView hearing_result_title = (TextView) 	hearing_Layout.findViewById(R.id.result_hearing_quality_of_hearing_group);
			aDashboardLayout dashboard32 = (aDashboardLayout)hearing_Layout.findViewById(R.id.result_hearing_quality_of_hearing);
			TextView fah_tv_d32 = (TextView)hearing_Layout.findViewById(R.id.result_hearing_quality_of_hearing_dad);
			TextView fah_tv_m32 = (TextView)hearing_Layout.findViewById(R.id.result_hearing_quality_of_hearing_mom);
			// Entry 0 fills the quality row; entry 1 goes to the ability row below.
			FamilyApiClient.fillResultLayout(resultData[0],hearing_result_title, dashboard32, fah_tv_d32, fah_tv_m32);
			
			TextView hearing_result_title1 = (TextView) 	hearing_Layout.findViewById(R.id.result_hearing_ability_to_hear_group);
			aDashboardLayout dashboard33 = (aDashboardLayout)hearing_Layout.findViewById(R.id.result_hearing_ability_to_hear);
			TextView fah_tv_d33 = (TextView)hearing_Layout.findViewById(R.id.result_hearing_ability_to_hear_dad);
			TextView fah_tv_m33 = (TextView)hearing_Layout.findViewById(R.id.result_hearing_ability_to_hear_mom);
			FamilyApiClient.fillResultLayout(resultData[1],hearing_result_title1, dashboard33, fah_tv_d33, fah_tv_m33);
		}else{
			hlo.setVisibility(View.GONE);
		}
		/*end hearing*/
		
		/*start hair*/
		TextView halo = (TextView) parent.activity.findViewById(R.id.hairgroup);
		// Group 8, hair, has six rows at indexes 0 through 5.
		resultData = parent.activity.resultGroups.get(8); 
		if (!FamilyApiClient.isGroupEmpty(resultData)) {
			halo.setVisibility(View.VISIBLE);
			final View hair_Layout = inflater.inflate(R.layout.include_result_hair, null);
			halo.setOnClickListener(new ResultHairToggleClickListener(this, hair_Layout, halo));
			TextView hair_result_title = (TextView) 	hair_Layout.findViewById(R.id.result_hair_color_group);
			aDashboardLayout dashboard34 = (aDashboardLayout)hair_Layout.findViewById(R.id.result_hair_color);
			// The auburn row's title and dashboard are looked up before the colour row is filled.
			// The order of lookups does not matter because each row uses distinct ids; what
			// matters is that resultData[1] stays paired with the auburn views.
			TextView hair_result_title1 = (TextView) 	hair_Layout.findViewById(R.id.result_hair_auburn_group);
			aDashboardLayout dashboard35 = (aDashboardLayout)hair_Layout.findViewById(R.id.result_hair_auburn);
			TextView fah_tv_d34 = (TextView)hair_Layout.findViewById(R.id.result_hair_color_dad);
			TextView fah_tv_m34 = (TextView)hair_Layout.findViewById(R.id.result_hair_color_mom);
			FamilyApiClient.fillResultLayout(resultData[0],hair_result_title, dashboard34, fah_tv_d34, fah_tv_m34);
			TextView fah_tv_d35 = (TextView)hair_Layout.findViewById(R.id.result_hair_auburn_dad);
			TextView fah_tv_m35 = (TextView)hair_Layout.findViewById(R.id.result_hair_auburn_mom);
			// Entry 1 fills the auburn row using the title and dashboard found a few lines
			// earlier.
			FamilyApiClient.fillResultLayout(resultData[1],hair_result_title1, dashboard35, fah_tv_d35, fah_tv_m35);
			
			TextView hair_result_title2 = (TextView) 	hair_Layout.findViewById(R.id.result_сolor_eyebrow_group);
			aDashboardLayout dashboard36 = (aDashboardLayout)hair_Layout.findViewById(R.id.result_сolor_eyebrow);
			TextView fah_tv_d36 = (TextView)hair_Layout.findViewById(R.id.result_сolor_eyebrow_dad);
			TextView fah_tv_m36 = (TextView)hair_Layout.findViewById(R.id.result_сolor_eyebrow_mom);
			FamilyApiClient.fillResultLayout(resultData[2],hair_result_title2, dashboard36, fah_tv_d36, fah_tv_m36);			
			
			TextView hair_result_title3 = (TextView) 	hair_Layout.findViewById(R.id.result_composition_of_hair_group);
			aDashboardLayout dashboard37 = (aDashboardLayout)hair_Layout.findViewById(R.id.result_composition_of_hair);
			TextView fah_tv_d37 = (TextView)hair_Layout.findViewById(R.id.result_composition_of_hair_dad);
			TextView fah_tv_m37 = (TextView)hair_Layout.findViewById(R.id.result_composition_of_hair_mom);
			FamilyApiClient.fillResultLayout(resultData[3],hair_result_title3, dashboard37, fah_tv_d37, fah_tv_m37);
			
			TextView hair_result_title4 = (TextView) 	hair_Layout.findViewById(R.id.result_hair_hairiness_group);
			aDashboardLayout dashboard38 = (aDashboardLayout)hair_Layout.findViewById(R.id.result_hair_hairiness);
			TextView fah_tv_d38 = (TextView)hair_Layout.findViewById(R.id.result_hair_hairiness_dad);
			TextView fah_tv_m38 = (TextView)hair_Layout.findViewById(R.id.result_hair_hairiness_mom);
			FamilyApiClient.fillResultLayout(resultData[4],hair_result_title4, dashboard38, fah_tv_d38, fah_tv_m38);
			
			TextView hair_result_title5 = (TextView) 	hair_Layout.findViewById(R.id.result_hair_deviations_group);
			aDashboardLayout dashboard39 = (aDashboardLayout)hair_Layout.findViewById(R.id.result_hair_deviations);
			TextView fah_tv_d39 = (TextView)hair_Layout.findViewById(R.id.result_hair_deviations_dad);
			TextView fah_tv_m39 = (TextView)hair_Layout.findViewById(R.id.result_hair_deviations_mom);
			// Index 5 is the last hair entry read.
			FamilyApiClient.fillResultLayout(resultData[5],hair_result_title5, dashboard39, fah_tv_d39, fah_tv_m39);
		}else{
			halo.setVisibility(View.GONE);
		}
		/*end hair*/
		
		/*start hands*/
		TextView handslo = (TextView) parent.activity.findViewById(R.id.handsgroup);
		// Group 9, hands, has five rows at indexes 0 through 4.
		resultData = parent.activity.resultGroups.get(9); 
		if (!FamilyApiClient.isGroupEmpty(resultData)) {
			handslo.setVisibility(View.VISIBLE);
			final View hands_Layout = inflater.inflate(R.layout.include_result_hands, null);
			// Like the other sections, this header gets a new listener on every run that finds
			// data.
			handslo.setOnClickListener(new ResultHandsToggleClickListener(this, hands_Layout, handslo));
			TextView hands_result_title = (TextView) 	hands_Layout.findViewById(R.id.result_hands_active_arm_group);
			aDashboardLayout dashboard41 = (aDashboardLayout)hands_Layout.findViewById(R.id.result_hands_active_arm);
			TextView fah_tv_d41 = (TextView)hands_Layout.findViewById(R.id.result_hands_active_arm_dad);
			TextView fah_tv_m41 = (TextView)hands_Layout.findViewById(R.id.result_hands_active_arm_mom);
			FamilyApiClient.fillResultLayout(resultData[0],hands_result_title, dashboard41, fah_tv_d41, fah_tv_m41);
			
			TextView hands_result_title1 = (TextView) 	hands_Layout.findViewById(R.id.result_hands_index_finger_group);
			aDashboardLayout dashboard42 = (aDashboardLayout)hands_Layout.findViewById(R.id.result_hands_index_finger);
			TextView fah_tv_d42 = (TextView)hands_Layout.findViewById(R.id.result_hands_index_finger_dad);
			TextView fah_tv_m42 = (TextView)hands_Layout.findViewById(R.id.result_hands_index_finger_mom);
			FamilyApiClient.fillResultLayout(resultData[1],hands_result_title1, dashboard42, fah_tv_d42, fah_tv_m42);
			
			TextView hands_result_title2 = (TextView) 	hands_Layout.findViewById(R.id.result_hands_building_a_finger_group);
			aDashboardLayout dashboard43 = (aDashboardLayout)hands_Layout.findViewById(R.id.result_hands_building_a_finger);
			TextView fah_tv_d43 = (TextView)hands_Layout.findViewById(R.id.result_hands_building_a_finger_dad);
			TextView fah_tv_m43 = (TextView)hands_Layout.findViewById(R.id.result_hands_building_a_finger_mom);
			FamilyApiClient.fillResultLayout(resultData[2],hands_result_title2, dashboard43, fah_tv_d43, fah_tv_m43);			
			
			TextView hands_result_title3 = (TextView) 	hands_Layout.findViewById(R.id.result_hands_nails_group);
			aDashboardLayout dashboard44 = (aDashboardLayout)hands_Layout.findViewById(R.id.result_hands_nails);
			TextView fah_tv_d44 = (TextView)hands_Layout.findViewById(R.id.result_hands_nails_dad);
			TextView fah_tv_m44 = (TextView)hands_Layout.findViewById(R.id.result_hands_nails_mom);
			FamilyApiClient.fillResultLayout(resultData[3],hands_result_title3, dashboard44, fah_tv_d44, fah_tv_m44);
			
			TextView hands_result_title4 = (TextView) 	hands_Layout.findViewById(R.id.result_hands_patterns_group);
			aDashboardLayout dashboard45 = (aDashboardLayout)hands_Layout.findViewById(R.id.result_hands_patterns);
			TextView fah_tv_d45 = (TextView)hands_Layout.findViewById(R.id.result_hands_patterns_dad);
			TextView fah_tv_m45 = (TextView)hands_Layout.findViewById(R.id.result_hands_patterns_mom);
			// Index 4 is the last hands entry; a four-entry array throws here after four rows are
			// filled.
			FamilyApiClient.fillResultLayout(resultData[4],hands_result_title4, dashboard45, fah_tv_d45, fah_tv_m45);
		}else{
			handslo.setVisibility(View.GONE);
		}
		/*end hands*/
		
		/*start feet*/
		TextView fotlo = (TextView) parent.activity.findViewById(R.id.feetgroup);
		// Group 10, feet, has three rows at indexes 0 through 2.
		resultData = parent.activity.resultGroups.get(10); 
		if (!FamilyApiClient.isGroupEmpty(resultData)) {
			fotlo.setVisibility(View.VISIBLE);
			final View feet_Layout = inflater.inflate(R.layout.include_result_feet, null);
			// The feet listener receives fotlo, the same header whose visibility was just set.
			fotlo.setOnClickListener(new ResultFeetToggleClickListener(this, feet_Layout, fotlo));
			TextView feet_result_title = (TextView) 	feet_Layout.findViewById(R.id.result_feet_varicosity_group);
			aDashboardLayout dashboard46 = (aDashboardLayout)feet_Layout.findViewById(R.id.result_feet_varicosity);
			TextView fah_tv_d46 = (TextView)feet_Layout.findViewById(R.id.result_feet_varicosity_dad);
			TextView fah_tv_m46 = (TextView)feet_Layout.findViewById(R.id.result_feet_varicosity_mom);
			FamilyApiClient.fillResultLayout(resultData[0],feet_result_title, dashboard46, fah_tv_d46, fah_tv_m46);
			
			TextView feet_result_title1 = (TextView) 	feet_Layout.findViewById(R.id.result_feet_second_finger_group);
			aDashboardLayout dashboard47 = (aDashboardLayout)feet_Layout.findViewById(R.id.result_feet_second_finger);
			TextView fah_tv_d47 = (TextView)feet_Layout.findViewById(R.id.result_feet_second_finger_dad);
			TextView fah_tv_m47 = (TextView)feet_Layout.findViewById(R.id.result_feet_second_finger_mom);
			FamilyApiClient.fillResultLayout(resultData[1],feet_result_title1, dashboard47, fah_tv_d47, fah_tv_m47);
			
			TextView feet_result_title2 = (TextView) 	feet_Layout.findViewById(R.id.result_feet_thumb_group);
			aDashboardLayout dashboard48 = (aDashboardLayout)feet_Layout.findViewById(R.id.result_feet_thumb);
			TextView fah_tv_d48 = (TextView)feet_Layout.findViewById(R.id.result_feet_thumb_dad);
			TextView fah_tv_m48 = (TextView)feet_Layout.findViewById(R.id.result_feet_thumb_mom);
			FamilyApiClient.fillResultLayout(resultData[2],feet_result_title2, dashboard48, fah_tv_d48, fah_tv_m48);			
		}else{
			fotlo.setVisibility(View.GONE);
		}
		/*end feet*/
		
		/*start skin*/
		TextView skinlo = (TextView) parent.activity.findViewById(R.id.skingroup);
		// Group 11, skin, has four rows at indexes 0 through 3.
		resultData = parent.activity.resultGroups.get(11); 
		if (!FamilyApiClient.isGroupEmpty(resultData)) {
			skinlo.setVisibility(View.VISIBLE);
			final View skin_Layout = inflater.inflate(R.layout.include_result_skin, null);
			// Skin toggle wiring, built the same way as every other section.
			skinlo.setOnClickListener(new ResultSkinToggleClickListener(this, skin_Layout, skinlo));
			TextView skin_result_title = (TextView) 	skin_Layout.findViewById(R.id.result_skin_color_group);
			aDashboardLayout dashboard49 = (aDashboardLayout)skin_Layout.findViewById(R.id.result_skin_color);
			TextView fah_tv_d49 = (TextView)skin_Layout.findViewById(R.id.result_skin_color_dad);
			TextView fah_tv_m49 = (TextView)skin_Layout.findViewById(R.id.result_skin_color_mom);
			FamilyApiClient.fillResultLayout(resultData[0],skin_result_title, dashboard49, fah_tv_d49, fah_tv_m49);
			
			TextView skin_result_title1 = (TextView) 	skin_Layout.findViewById(R.id.result_skin_blotch_group);
			aDashboardLayout dashboard50 = (aDashboardLayout)skin_Layout.findViewById(R.id.result_skin_blotch);
			TextView fah_tv_d50 = (TextView)skin_Layout.findViewById(R.id.result_skin_blotch_dad);
			TextView fah_tv_m50 = (TextView)skin_Layout.findViewById(R.id.result_skin_blotch_mom);
			FamilyApiClient.fillResultLayout(resultData[1],skin_result_title1, dashboard50, fah_tv_d50, fah_tv_m50);
			
			TextView skin_result_title2 = (TextView) 	skin_Layout.findViewById(R.id.result_skin_sacrum_group);
			aDashboardLayout dashboard51 = (aDashboardLayout)skin_Layout.findViewById(R.id.result_skin_sacrum);
			TextView fah_tv_d51 = (TextView)skin_Layout.findViewById(R.id.result_skin_sacrum_dad);
			TextView fah_tv_m51 = (TextView)skin_Layout.findViewById(R.id.result_skin_sacrum_mom);
			FamilyApiClient.fillResultLayout(resultData[2],skin_result_title2, dashboard51, fah_tv_d51, fah_tv_m51);			
			
			TextView skin_result_title3 = (TextView) 	skin_Layout.findViewById(R.id.result_skin_thickness_of_skin_group);
			aDashboardLayout dashboard52 = (aDashboardLayout)skin_Layout.findViewById(R.id.result_skin_thickness_of_skin);
			TextView fah_tv_d52 = (TextView)skin_Layout.findViewById(R.id.result_skin_thickness_of_skin_dad);
			TextView fah_tv_m52 = (TextView)skin_Layout.findViewById(R.id.result_skin_thickness_of_skin_mom);
			FamilyApiClient.fillResultLayout(resultData[3],skin_result_title3, dashboard52, fah_tv_d52, fah_tv_m52);
		}else{
			skinlo.setVisibility(View.GONE);
		}
		/*end skin*/
		
		/*start blood*/
		TextView bllo = (TextView) parent.activity.findViewById(R.id.bloodgroup);
		// Group 12, blood, has two rows at indexes 0 and 1.
		resultData = parent.activity.resultGroups.get(12); 
		if (!FamilyApiClient.isGroupEmpty(resultData)) {
			bllo.setVisibility(View.VISIBLE);			
			final View blood_Layout = inflater.inflate(R.layout.include_result_blood, null);
			bllo.setOnClickListener(new ResultBloodToggleClickListener(this, blood_Layout, bllo));
			TextView blood_result_title = (TextView) 	blood_Layout.findViewById(R.id.result_bloodgroup);
			aDashboardLayout dashboard53 = (aDashboardLayout)blood_Layout.findViewById(R.id.result_blood_bloodgroup);
			TextView fah_tv_d53 = (TextView)blood_Layout.findViewById(R.id.result_blood_bloodgroup_dad);
			TextView fah_tv_m53 = (TextView)blood_Layout.findViewById(R.id.result_blood_bloodgroup_mom);
			// Entry 0 goes to the blood group row and entry 1 to the rhesus row below.
			FamilyApiClient.fillResultLayout(resultData[0],blood_result_title, dashboard53, fah_tv_d53, fah_tv_m53);
			
			TextView blood_result_title1 = (TextView) 	blood_Layout.findViewById(R.id.result_blood_rhesus_group);
			aDashboardLayout dashboard54 = (aDashboardLayout)blood_Layout.findViewById(R.id.result_blood_rhesus);
			TextView fah_tv_d54 = (TextView)blood_Layout.findViewById(R.id.result_blood_rhesus_dad);
			TextView fah_tv_m54 = (TextView)blood_Layout.findViewById(R.id.result_blood_rhesus_mom);
			FamilyApiClient.fillResultLayout(resultData[1],blood_result_title1, dashboard54, fah_tv_d54, fah_tv_m54);
		}else{
			bllo.setVisibility(View.GONE);
		}
		/*end blood*/
		
		/*start metabolism*/
		TextView mlo1 = (TextView) parent.activity.findViewById(R.id.metabolismgroup);
		// Group 13, metabolism, has four rows at indexes 0 through 3. The header variable is mlo1
		// because mlo already names the mouth header in this method's scope, and Java forbids a
		// second local with the same name there.
		resultData = parent.activity.resultGroups.get(13); 
		if (!FamilyApiClient.isGroupEmpty(resultData)) {
			mlo1.setVisibility(View.VISIBLE);
			final View metabolism_Layout = inflater.inflate(R.layout.include_result_metabolism, null);
			// Metabolism toggle wiring, built the same way as every other section.
			mlo1.setOnClickListener(new ResultMetabolismToggleClickListener(this, metabolism_Layout, mlo1));
			TextView metabolism_result_title = (TextView) 	metabolism_Layout.findViewById(R.id.result_metabolism_bitter_taste_group);
			aDashboardLayout dashboard55 = (aDashboardLayout)metabolism_Layout.findViewById(R.id.result_metabolism_bitter_taste);
			TextView fah_tv_d55 = (TextView)metabolism_Layout.findViewById(R.id.result_metabolism_bitter_taste_dad);
			TextView fah_tv_m55 = (TextView)metabolism_Layout.findViewById(R.id.result_metabolism_bitter_taste_mom);
			FamilyApiClient.fillResultLayout(resultData[0],metabolism_result_title, dashboard55, fah_tv_d55, fah_tv_m55);
			
			TextView metabolism_result_title1 = (TextView) 	metabolism_Layout.findViewById(R.id.result_metabolism_saliva_group);
			aDashboardLayout dashboard56 = (aDashboardLayout)metabolism_Layout.findViewById(R.id.result_metabolism_saliva);
			TextView fah_tv_d56 = (TextView)metabolism_Layout.findViewById(R.id.result_metabolism_saliva_dad);
			TextView fah_tv_m56 = (TextView)metabolism_Layout.findViewById(R.id.result_metabolism_saliva_mom);
			FamilyApiClient.fillResultLayout(resultData[1],metabolism_result_title1, dashboard56, fah_tv_d56, fah_tv_m56);
			
			TextView metabolism_result_title2 = (TextView) 	metabolism_Layout.findViewById(R.id.result_metabolism_urine_group);
			aDashboardLayout dashboard57 = (aDashboardLayout)metabolism_Layout.findViewById(R.id.result_metabolism_urine);
			TextView fah_tv_d57 = (TextView)metabolism_Layout.findViewById(R.id.result_metabolism_urine_dad);
			TextView fah_tv_m57 = (TextView)metabolism_Layout.findViewById(R.id.result_metabolism_urine_mom);
			FamilyApiClient.fillResultLayout(resultData[2],metabolism_result_title2, dashboard57, fah_tv_d57, fah_tv_m57);	
			
			TextView metabolism_result_title3 = (TextView) 	metabolism_Layout.findViewById(R.id.result_metabolism_tendency_to_obesity_group);
			aDashboardLayout dashboard58 = (aDashboardLayout)metabolism_Layout.findViewById(R.id.result_metabolism_tendency_to_obesity);
			TextView fah_tv_d58 = (TextView)metabolism_Layout.findViewById(R.id.result_metabolism_tendency_to_obesity_dad);
			TextView fah_tv_m58 = (TextView)metabolism_Layout.findViewById(R.id.result_metabolism_tendency_to_obesity_mom);
			// Index 3 is the last metabolism entry read.
			FamilyApiClient.fillResultLayout(resultData[3],metabolism_result_title3, dashboard58, fah_tv_d58, fah_tv_m58);	
		}else{
			mlo1.setVisibility(View.GONE);
		}
		/*end metabolism*/
		
		/*start hereditary_diseases*/
		TextView hdlo = (TextView) parent.activity.findViewById(R.id.hereditary_diseasesgroup);
		// Group 14 is the highest position read, so resultGroups must hold at least fifteen
		// groups. A shorter list throws IndexOutOfBoundsException at the first missing get, after
		// all earlier sections have been built and with the loading panel still shown.
		resultData = parent.activity.resultGroups.get(14); 
		if (!FamilyApiClient.isGroupEmpty(resultData)) {
			hdlo.setVisibility(View.VISIBLE);
			final View hereditary_diseases_Layout = inflater.inflate(R.layout.include_result_hereditary_diseases, null);
			// The last toggle listener set in run; after this only the optional timer and hiding
			// the panel remain.
			hdlo.setOnClickListener(new ResultHereditaryDiseasesToggleClickListener(this, hereditary_diseases_Layout, hdlo));
			TextView hereditary_diseases_result_title = (TextView) 	hereditary_diseases_Layout.findViewById(R.id.result_hereditary_diseases_recessive_group);
			aDashboardLayout dashboard59 = (aDashboardLayout)hereditary_diseases_Layout.findViewById(R.id.result_hereditary_diseases_recessive);
			TextView fah_tv_d59 = (TextView)hereditary_diseases_Layout.findViewById(R.id.result_hereditary_diseases_recessive_dad);
			TextView fah_tv_m59 = (TextView)hereditary_diseases_Layout.findViewById(R.id.result_hereditary_diseases_recessive_mom);
			FamilyApiClient.fillResultLayout(resultData[0],hereditary_diseases_result_title, dashboard59, fah_tv_d59, fah_tv_m59);
			
			TextView hereditary_diseases_result_title1 = (TextView) 	hereditary_diseases_Layout.findViewById(R.id.result_hereditary_diseases_dominant_group);
			aDashboardLayout dashboard60 = (aDashboardLayout)hereditary_diseases_Layout.findViewById(R.id.result_hereditary_diseases_dominant);
			TextView fah_tv_d60 = (TextView)hereditary_diseases_Layout.findViewById(R.id.result_hereditary_diseases_dominant_dad);
			TextView fah_tv_m60 = (TextView)hereditary_diseases_Layout.findViewById(R.id.result_hereditary_diseases_dominant_mom);
			// Entry 1 fills the dominant row; this is the last fill call in run.
			FamilyApiClient.fillResultLayout(resultData[1],hereditary_diseases_result_title1, dashboard60, fah_tv_d60, fah_tv_m60);
		}else{
			// Hidden for an empty group, as in every other section.
			hdlo.setVisibility(View.GONE);
		}
		/*end hereditary_diseases*/	
		
		// periodic refresh: first run after two minutes, then every minute
		if (parent.activity.prefs.showAssistant)
		{
			// The new Timer is stored on the activity, so other activity code can reach it through
			// timer. Assigning it here replaces any earlier reference without cancelling
			// that Timer.
			parent.activity.timer = new Timer();
			// new Handler() with no arguments binds to the Looper of the calling thread and throws
			// if that thread has none. It is created here, on the thread running run, and handed
			// to TimerRefreshTask, whose run is called on the Timer's own background thread.
			Handler h = new Handler();
			// The first refresh fires 120000 ms (two minutes) after this call, then every 60000 ms
			// (one minute). A new Timer is created on every run, so a second call while
			// showAssistant is on leaves the earlier timer scheduled unless it is cancelled
			// elsewhere.
			parent.activity.timer.schedule(new TimerRefreshTask(this, h), 120000, 60000);
		}
		// Reached only when every section above has completed; the panel is hidden whether or not
		// the timer was started.
		lp.setVisibility(View.GONE);
	}

}
