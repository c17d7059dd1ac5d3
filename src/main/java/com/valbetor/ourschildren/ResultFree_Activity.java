/*
 * Shows the free result screen: it works out the child's traits from one stored row of the
 * parents' allele values and fills thirteen trait slots, numbered 0 to 12, on one page. onCreate
 * takes the child's sex and a timestamp from the saved state or the launching intent. It then
 * parses the father's and mother's comma-separated number lists into arrays and hands them to a
 * ChildPhenotypeCalculator. Each slot is then built and shown in a fixed order. When the assistant
 * preference is on, a Timer runs ResultFreeRefreshTask; onStop cancels it and onRestart schedules
 * a fresh one, so timer and prefs are shared across these lifecycle calls.
 */
package com.valbetor.ourschildren;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Timer;

public class ResultFree_Activity extends Activity {
	/**
	 * Child sex code, 0 unless saved state or intent extras supply one; it becomes the
	 * calculator's mode.
	 */
	int sexChild = 0;
	int parentSex;
	/**
	 * Timestamp of the result to look up; stays -1 when neither saved state nor intent extras
	 * carry one.
	 */
	long time = -1;
	AssistantHelper assistant;
	PreferencesStore prefs; 
	Cursor resultCursor;
	/**
	 * Stays null unless the assistant preference was on when onCreate finished, and onStop and
	 * onRestart test for null before touching it.
	 */
	Timer timer;
	
	
	/**
	 * Reads columnName from the cursor's first row, splits it on commas and parses each piece; a
	 * piece that is not an integer stays 0. For example, "2,x,5" gives {2, 0, 5}. Returns null
	 * when the cursor has no rows.
	 */
	private int[] parseColumn(Cursor cursor, String columnName) {
		if (cursor.moveToFirst()){
			String str=cursor.getString(cursor.getColumnIndex(columnName));
			String res[]=str.split(",");
			int resInt[]=new int[res.length];
			for (int i = 0; i < res.length; i++) {
				try {
					resInt[i]=Integer.parseInt(res[i]);
				} catch (NumberFormatException e) {
				}
			}
            return resInt;
		}
		return null;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_resultfree);
		ChildrenDatabase baseHelper = new ChildrenDatabase();
        try {
			// The ConfigChanged key is only written by onSaveInstanceState, so a recreated
			// activity reads back its own values and ignores the intent.
			if (savedInstanceState != null && savedInstanceState.containsKey("ConfigChanged")){
				sexChild = savedInstanceState.getInt("SexChild");
				time = savedInstanceState.getLong("Time");
			}else if (getIntent().getExtras() != null ){
		    	sexChild = getIntent().getExtras().getInt("SexChild");
		    	time = getIntent().getExtras().getLong("Time");
			}
	        baseHelper.open(this);
	        resultCursor = baseHelper.queryResultByTimestamp(time);
	        Cursor calculationCursor = baseHelper.queryFreeResults();
	        
			
			// Both parent arrays come from the first row of the same free-results cursor; that
			// cursor is closed right afterwards because the arrays already hold the values.
			int[] results_dad = parseColumn(calculationCursor,"results_dad");
			int[] results_mom = parseColumn(calculationCursor,"results_mom");
			calculationCursor.close();
			if (resultCursor != null) resultCursor.close();
			
			// Every trait call below reads its tables from ChildTraitCatalog. The first argument is the
			// trait's slot, running 0 to 12.
			ChildTraitCatalog catalog = new ChildTraitCatalog();
			// All five calculator fields are plain assignments shared by every build call below,
			// so one calculator serves all thirteen slots.
			ChildPhenotypeCalculator inheritor = new ChildPhenotypeCalculator(this);
	    	// These fields must be set before any build* call, because those calls read them.
	    	inheritor.alleleTable = catalog;
	    	inheritor.mode = sexChild;
	    	inheritor.firstAlleles = results_dad;
	    	inheritor.secondAlleles = results_mom;
			
	    	// Each trait block looks up a group label, a dashboard layout and the father's and
	    	// mother's text views, then passes them to showResult with the list the calculator
	    	// built for that slot.
	    	TextView result_eye_groupLabel = (TextView) findViewById(R.id.result_eyecolorgroup);
	        aDashboardLayout result_eye_color = (aDashboardLayout) findViewById(R.id.result_eye_color);
	        TextView result_eye_dad = (TextView) findViewById(R.id.result_eye_dad);
	        TextView result_eye_mom = (TextView) findViewById(R.id.result_eye_mom);
	        // Eye colour uses its own builder and separate father and mother tables, while most
	        // slots below pass the same table twice.
	        ArrayList eyecolor_results = inheritor.buildEyeColorResults(0, ChildTraitCatalog.EYE_COLOR_DAD, ChildTraitCatalog.EYE_COLOR_MOM);
	    	inheritor.showResult(eyecolor_results, result_eye_groupLabel, result_eye_color, result_eye_dad, result_eye_mom);
	    	
	    	
	    	TextView result_mouth_lips_groupLabel = (TextView) findViewById(R.id.result_mouth_lips_group);
	        aDashboardLayout result_mouth_lips = (aDashboardLayout) findViewById(R.id.result_mouth_lips);
	        TextView result_mouth_lips_dad = (TextView) findViewById(R.id.result_mouth_lips_dad);
	        TextView result_mouth_lips_mom = (TextView) findViewById(R.id.result_mouth_lips_mom);
	        ArrayList mouth_lips_results =	inheritor.buildResults(1, ChildTraitCatalog.MOUTH, ChildTraitCatalog.MOUTH); 
	    	inheritor.showResult(mouth_lips_results, result_mouth_lips_groupLabel, result_mouth_lips, result_mouth_lips_dad, result_mouth_lips_mom);
	    	
	    	TextView result_face_and_head_shape_groupLabel = (TextView) findViewById(R.id.result_face_and_head_skull_shape_group);
	        aDashboardLayout result_face_and_head_shape = (aDashboardLayout) findViewById(R.id.result_face_and_head_skull_shape);
	        TextView result_face_and_head_shape_dad = (TextView) findViewById(R.id.result_face_and_head_skull_shape_dad);
	        TextView result_face_and_head_shape_mom = (TextView) findViewById(R.id.result_face_and_head_skull_shape_mom);
	        ArrayList face_shape_results = inheritor.buildResults(2, ChildTraitCatalog.SKULL_SHAPE, ChildTraitCatalog.SKULL_SHAPE);
	        inheritor.showResult(face_shape_results, result_face_and_head_shape_groupLabel, result_face_and_head_shape, result_face_and_head_shape_dad, result_face_and_head_shape_mom);
	    	
	        TextView result_face_and_head_freckles_groupLabel = (TextView) findViewById(R.id.result_face_and_head_freckles_group);
	        aDashboardLayout result_face_and_head_freckles = (aDashboardLayout) findViewById(R.id.result_face_and_head_freckles);
	        TextView result_face_and_head_freckles_dad = (TextView) findViewById(R.id.result_face_and_head_freckles_dad);
	        TextView result_face_and_head_freckles_mom = (TextView) findViewById(R.id.result_face_and_head_freckles_mom);
	        ArrayList face_freckles_results = inheritor.buildResults(3, ChildTraitCatalog.FRECKLES, ChildTraitCatalog.FRECKLES);
	        inheritor.showResult(face_freckles_results, result_face_and_head_freckles_groupLabel,result_face_and_head_freckles, result_face_and_head_freckles_dad, result_face_and_head_freckles_mom);
	        
	        TextView result_voice_groupLabel = (TextView) findViewById(R.id.result_voice_group);
	        aDashboardLayout result_voice = (aDashboardLayout) findViewById(R.id.result_voice);
	        TextView result_voice_dad = (TextView) findViewById(R.id.result_voice_dad);
	        TextView result_voice_mom = (TextView) findViewById(R.id.result_voice_mom);
	        ArrayList voice_results = 	inheritor.buildResults(4, ChildTraitCatalog.VOICE_DAD, ChildTraitCatalog.VOICE_MOM);
	        inheritor.showResult(voice_results, result_voice_groupLabel, result_voice, result_voice_dad, result_voice_mom);
	        
	        TextView result_nose_groupLabel = (TextView) findViewById(R.id.result_nose_size_group);
	        aDashboardLayout result_nose = (aDashboardLayout) findViewById(R.id.result_nose_size);
	        TextView result_nose_dad = (TextView) findViewById(R.id.result_nose_size_dad);
	        TextView result_nose_mom = (TextView) findViewById(R.id.result_nose_size_mom);
	        // Nose size is the only slot that goes through buildThreeAlleleResults.
	        ArrayList nose_results = 	inheritor.buildThreeAlleleResults(5, ChildTraitCatalog.NOSE, ChildTraitCatalog.NOSE);
	        inheritor.showResult(nose_results, result_nose_groupLabel, result_nose, result_nose_dad, result_nose_mom);
	        
	        TextView result_ears_lop_eared_groupLabel = (TextView) findViewById(R.id.result_ears_lop_eared_group);
	        aDashboardLayout result_ears_lop_eared = (aDashboardLayout) findViewById(R.id.result_ears_lop_eared);
	        TextView result_ears_lop_eared_dad = (TextView) findViewById(R.id.result_ears_lop_eared_dad);
	        TextView result_ears_lop_eared_mom = (TextView) findViewById(R.id.result_ears_lop_eared_mom);
	        ArrayList ears_results = 	inheritor.buildResults(6, ChildTraitCatalog.LOP_EARS, ChildTraitCatalog.LOP_EARS);
	        inheritor.showResult(ears_results, result_ears_lop_eared_groupLabel, result_ears_lop_eared, result_ears_lop_eared_dad, result_ears_lop_eared_mom);
	        
	        TextView result_hearing_quality_of_hearing_groupLabel = (TextView) findViewById(R.id.result_hearing_quality_of_hearing_group);
	        aDashboardLayout result_hearing_quality_of_hearing = (aDashboardLayout) findViewById(R.id.result_hearing_quality_of_hearing);
	        TextView result_hearing_quality_of_hearing_dad = (TextView) findViewById(R.id.result_hearing_quality_of_hearing_dad);
	        TextView result_hearing_quality_of_hearing_mom = (TextView) findViewById(R.id.result_hearing_quality_of_hearing_mom);
	        ArrayList hearing_quality_of_hearing_results = 	inheritor.buildResults(7, ChildTraitCatalog.HEARING_QUALITY, ChildTraitCatalog.HEARING_QUALITY);
	        inheritor.showResult(hearing_quality_of_hearing_results, result_hearing_quality_of_hearing_groupLabel, result_hearing_quality_of_hearing, result_hearing_quality_of_hearing_dad, result_hearing_quality_of_hearing_mom);
	        
	        TextView result_hair_color_groupLabel = (TextView) findViewById(R.id.result_hair_color_group);
	        aDashboardLayout result_hair_color_color_group = (aDashboardLayout) findViewById(R.id.result_hair_color);
	        TextView result_hair_auburn_groupLabel = (TextView) findViewById(R.id.result_hair_auburn_group);
	        aDashboardLayout result_hair_auburn_color_group = (aDashboardLayout) findViewById(R.id.result_hair_auburn);
	        TextView result_hair_color_dad = (TextView) findViewById(R.id.result_hair_color_dad);
	        TextView result_hair_color_mom = (TextView) findViewById(R.id.result_hair_color_mom);
	        TextView result_hair_auburn_dad = (TextView) findViewById(R.id.result_hair_auburn_dad);
	        TextView result_hair_auburn_mom = (TextView) findViewById(R.id.result_hair_auburn_mom);
	        // Hair colour must be inherited before the auburn shade, because
	        // buildDependentResults(8, 9, ...) reads slot 8 to fill slot 9.
	        ArrayList hair_color_results = inheritor.buildColorResults(8, ChildTraitCatalog.HAIR_COLOR_DAD, ChildTraitCatalog.HAIR_COLOR_MOM);
	        inheritor.showResult(hair_color_results, result_hair_color_groupLabel, result_hair_color_color_group, result_hair_color_dad, result_hair_color_mom);
	        // auburn shade depends on the hair color result (index 8)
	        ArrayList hair_auburn_results = inheritor.buildDependentResults(8, 9, ChildTraitCatalog.HAIR_AUBURN_DAD, ChildTraitCatalog.HAIR_AUBURN_MOM);
	        inheritor.showResult(hair_auburn_results, result_hair_auburn_groupLabel, result_hair_auburn_color_group, result_hair_auburn_dad, result_hair_auburn_mom);
	        
	        TextView result_hands_active_arm_groupLabel = (TextView) findViewById(R.id.result_hands_active_arm_group);
	        aDashboardLayout result_hands_active_arm = (aDashboardLayout) findViewById(R.id.result_hands_active_arm);
	        TextView result_hands_active_arm_dad = (TextView) findViewById(R.id.result_hands_active_arm_dad);
	        TextView result_hands_active_arm_mom = (TextView) findViewById(R.id.result_hands_active_arm_mom);
	        // Slot numbering carries on at 10 because slots 8 and 9 are both taken by hair.
	        ArrayList hands_active_arm_results =  inheritor.buildResults(10, ChildTraitCatalog.HANDS, ChildTraitCatalog.HANDS);
	        inheritor.showResult(hands_active_arm_results, result_hands_active_arm_groupLabel, result_hands_active_arm, result_hands_active_arm_dad, result_hands_active_arm_mom);
	       
	        TextView result_feet_varicosity_groupLabel = (TextView) findViewById(R.id.result_feet_varicosity_group);
	        aDashboardLayout result_feet_varicosity = (aDashboardLayout) findViewById(R.id.result_feet_varicosity);
	        TextView result_feet_varicosity_dad = (TextView) findViewById(R.id.result_feet_varicosity_dad);
	        TextView result_feet_varicosity_mom = (TextView) findViewById(R.id.result_feet_varicosity_mom);
	        ArrayList feet_varicosity_results =  inheritor.buildResults(11, ChildTraitCatalog.FEET, ChildTraitCatalog.FEET);
	        inheritor.showResult(feet_varicosity_results, result_feet_varicosity_groupLabel, result_feet_varicosity, result_feet_varicosity_dad, result_feet_varicosity_mom);
	       	
	        TextView result_bloodgroup_groupLabel = (TextView) findViewById(R.id.result_bloodgroup);
	        aDashboardLayout result_blood_bloodgroup = (aDashboardLayout) findViewById(R.id.result_blood_bloodgroup);
	        TextView result_blood_bloodgroup_dad = (TextView) findViewById(R.id.result_blood_bloodgroup_dad);
	        TextView result_blood_bloodgroup_mom = (TextView) findViewById(R.id.result_blood_bloodgroup_mom);
	        // Blood group is the last slot, 12, and has its own builder.
	        ArrayList blood_bloodgroup_results = inheritor.buildBloodGroupResults(12, ChildTraitCatalog.BLOOD, ChildTraitCatalog.BLOOD);
	    	inheritor.showResult(blood_bloodgroup_results, result_bloodgroup_groupLabel, result_blood_bloodgroup, result_blood_bloodgroup_dad, result_blood_bloodgroup_mom);
	    	
	    	// Reached only when every slot was built without an exception; otherwise assistant
	    	// stays null.
	    	assistant = new AssistantHelper(this);
	    	
			prefs = new PreferencesStore(this);
			prefs.load();
			
			// The first tick comes 120000 ms, two minutes, after onCreate, and then one follows
			// every 60000 ms.
			if (prefs.showAssistant==true){
				timer = new Timer();
			   	timer.schedule(new ResultFreeRefreshTask(this, new Handler()), 120000, 60000);
			} 

        }catch(Exception e){
        	e.printStackTrace();
        }finally {
	    	// Closed after every trait has been computed, or after a failure.
	    	baseHelper.close();
        }
	}
	
	@Override
	protected void onDestroy() {
		try {
			// If onCreate failed before the assistant was created, this call throws a
			// NullPointerException, which the first catch prints.
			assistant.finalize();
		}catch (Exception e) {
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
	  public void onSaveInstanceState(Bundle savedInstanceState) {
	    // ConfigChanged marks the bundle so onCreate prefers these values over the intent extras.
	    savedInstanceState.putString("ConfigChanged", "true");
	    savedInstanceState.putInt("SexChild", sexChild);
	    savedInstanceState.putInt("ParentSex", parentSex);
	    savedInstanceState.putLong("Time", time);
	   
	    super.onSaveInstanceState(savedInstanceState);
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		// onStop cancelled the assistant's timer; a new one takes up the ticks again.
		if (timer!=null && prefs.showAssistant==true) {
			timer = new Timer();
			timer.schedule(new ResultFreeRefreshTask(this, new Handler()), 120000, 60000);
		}
	}

	@Override
	protected void onStop() {
		try {
			// A cancelled Timer cannot be scheduled again; onRestart creates a new one.
			if (timer!=null && prefs!=null && prefs.showAssistant==true ){
				// cancel stops further ticks and purge removes the cancelled task from the timer's
				// queue.
				timer.cancel();
				timer.purge();
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		super.onStop();
	}

}
