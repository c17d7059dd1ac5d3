/*
 * Lets the user edit one parent's traits for a family, stored in ChildrenDatabase under parent
 * flag 1. onCreate builds fifteen collapsible trait groups, each an inflated dashboard of
 * aDialogButton choosers placed under its title. It seeds every button with the stored value as
 * its default and a hint flag taken from the family's change records, and mirrors thirteen traits
 * on a simpler first tab. onStop writes the selections back group by group, logs a change for each
 * field that differs from its default, then calls deleteChanges. A Timer drives assistant tips;
 * familyId and parentSex come from the intent or the saved bundle.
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
 * Holds one aDialogButton field per stored trait column, filled in onCreate and read back in
 * onStop. No other copy of the selections is kept, so between those two callbacks the buttons
 * themselves are the edit state.
 */
public class Mom_edit extends Activity {
    /**
     * The vertical layout that holds the group titles. Each shown dashboard is inserted into it
     * directly after its title, and removeDashboard takes it out again.
     */
    private LinearLayout scrollLayout;
    ScrollView scrollView;
    /**
     * Created near the end of onCreate, so it is still null if onCreate threw before that point.
     * onDestroy copes with that by catching the resulting exception, and the help menu item uses
     * it to show the tip again.
     */
    AssistantHelper helpAssistant;
    /**
     * Loaded once in onCreate. Its showAssistant flag decides whether the reminder timer is
     * created, and later whether onStop cancels it and onRestart replaces it.
     */
    PreferencesStore settings;
    /**
     * Non-null only when the assistant was enabled at creation, and onRestart uses that as its
     * marker before scheduling again. A cancelled java.util.Timer cannot take new tasks, which is
     * why onRestart builds a new instance.
     */
    Timer reminderTimer;
    /**
     * Key of the family whose rows are loaded and saved. It comes from the intent extra FamilyId
     * on a fresh start and from the bundle after recreation, and it stays 0 if both reads fail
     * before assignment.
     */
    int familyId = 0;
    /**
     * Read the same way as familyId. Here it only picks the assistant text: 0 selects the dad
     * string and any other value selects the mom string.
     */
    int parentSex;
    
    /**
     * Eye group buttons: database group id 1, logged as field ids 3 through 9 in declaration
     * order. They stay null until the eye rows for both flags are found, and onStop treats a
     * non-null eyeColor as the sign that loading reached the buttons and saving may run.
     */
    aDialogButton eyeColor =null;
    aDialogButton eyeSize=null;
    aDialogButton eyeDistanceBetween=null;
    aDialogButton eyeAxisLocation=null;
    aDialogButton upperEyelids=null;
    aDialogButton eyelashes=null;
    aDialogButton eyeDiseases=null;
    
    /**
     * Mouth group buttons: group id 2, field ids 3 through 11 in declaration order. mouthSize is
     * written to a column named size, a name the eye and nose tables also use; each group writes
     * its own table, so the names do not meet.
     */
    aDialogButton curlLanguage=null;
    aDialogButton collapsingLanguage=null;
    aDialogButton teethAtBirth=null;
    aDialogButton buckTeeth=null;
    aDialogButton incisors=null;
    aDialogButton caries=null;
    aDialogButton lips=null;
    aDialogButton hapsburgLip=null;
    aDialogButton mouthSize=null;

    /**
     * Face and head buttons: group id 3, field ids 3 through 10. chinWidth maps to the
     * width_of_chin column and chinLength to chin_length.
     */
    aDialogButton skullShape=null;
    aDialogButton chin=null;
    aDialogButton dimpleOnChin=null;
    aDialogButton cheeks=null;
    aDialogButton cheekbones=null;
    aDialogButton freckles=null;
    aDialogButton chinLength=null;
    aDialogButton chinWidth=null;

    /**
     * Voice (group 4) and growth (group 5), each a single field with id 3. Local View variables in
     * onCreate share these names, which is why the assignments there go through this.
     */
    aDialogButton voice=null;
    aDialogButton growth=null;
    
    /**
     * Nose buttons: group id 6, field ids 3 through 8. noseSize is stored in the nose table's size
     * column.
     */
    aDialogButton noseSize=null;
    aDialogButton noseProportions=null;
    aDialogButton noseBridgeSize=null;
    aDialogButton noseCurvature=null;
    aDialogButton noseTip=null;
    aDialogButton nostrils=null;
    
    /**
     * Ear buttons: group id 7, field ids 3 through 5, stored in the earflap, sharp_tip and
     * lop_eared columns.
     */
    aDialogButton earFlap=null;
    aDialogButton earSharpTip=null;
    aDialogButton earLopEared=null;
    
    /**
     * Hearing buttons: group id 8, field ids 3 and 4, stored as quality_of_hearing and
     * ability_to_hear.
     */
    aDialogButton hearingQuality=null;
    aDialogButton hearingAbility=null;
    
    /**
     * Hair buttons: group id 9, field ids 3 through 8. hairColor and hairAuburn, and their simple
     * twins, are the only buttons given dialog listeners, each listener constructed with this
     * activity.
     */
    aDialogButton hairColor=null;
    aDialogButton hairAuburn=null;
    aDialogButton eyebrowColor=null;
    aDialogButton hairComposition=null;
    aDialogButton hairiness=null;
    aDialogButton hairDeviations=null;
    
    /**
     * Hand buttons: group id 10, field ids 3 through 7.
     */
    aDialogButton activeArm=null;
    aDialogButton indexFinger=null;
    aDialogButton buildingFinger=null;
    aDialogButton nails=null;
    aDialogButton handPatterns=null;
    
    /**
     * Feet buttons: group id 11, field ids 3 through 5. secondToe and bigToe map to the
     * second_finger and thumb columns.
     */
    aDialogButton varicosity=null;
    aDialogButton secondToe=null;
    aDialogButton bigToe=null;
    
    /**
     * Skin buttons: group id 12, field ids 3 through 6. skinColor uses the column name color, as
     * eye and hair do, each in its own table.
     */
    aDialogButton skinColor=null;
    aDialogButton skinBlotch=null;
    aDialogButton sacrum=null;
    aDialogButton skinThickness=null;
    
    /**
     * Blood buttons: group id 13, field ids 3 and 4.
     */
    aDialogButton bloodGroup=null;
    aDialogButton rhesus=null;
    
    /**
     * Metabolism buttons: group id 14, field ids 3 through 6.
     */
    aDialogButton bitterTaste=null;
    aDialogButton saliva=null;
    aDialogButton urine=null;
    aDialogButton obesityTendency=null;
    
    /**
     * Hereditary disease buttons: group id 15, field ids 3 and 4. Both also receive the flag-0
     * row's stored value through setShowOneitem.
     */
    aDialogButton recessiveDiseases=null;
    aDialogButton dominantDiseases=null;
    
    // кнопки вкладки "tag1", используются вместо основных, когда она открыта
    aDialogButton eyeColorSimple=null;
    /**
     * Each simple button is bound to the same column, option arrays, default and hint as its
     * extended twin, so either one can supply the saved value. The thirteen cover eye color, lips,
     * skull shape, freckles, voice, nose size, lop ears, hearing quality, hair color, auburn,
     * active arm, varicosity and blood group.
     */
    aDialogButton lipsSimple=null;
    aDialogButton skullShapeSimple=null;
    aDialogButton frecklesSimple=null;
    aDialogButton voiceSimple=null;
    aDialogButton noseSizeSimple=null;
    aDialogButton earLopEaredSimple=null;
    aDialogButton hearingQualitySimple=null;
    aDialogButton hairColorSimple=null;
    aDialogButton hairAuburnSimple=null;
    aDialogButton activeArmSimple=null;
    aDialogButton varicositySimple=null;
    aDialogButton bloodGroupSimple=null;
    
    /**
     * Holds the two tabs. onStop reads its current tag to choose between each simple button and
     * its extended twin, and MomEditTabChangeListener is registered on it only after every button
     * has been set up.
     */
    TabHost tabHost;
    
    /**
     * Counterpart of insertDashboardAfter. Together they show or hide a group's dashboard by
     * adding it to or removing it from scrollLayout, rather than by changing its visibility.
     */
    public void removeDashboard(View dashboard) {
        scrollLayout.removeView(dashboard);
    }
    /**
     * Places the dashboard just below its group title. The index comes from the title's own parent
     * but is used in scrollLayout, so the title must be a direct child of scrollLayout for the
     * position to come out right.
     */
    public void insertDashboardAfter(View dashboard, TextView groupTitle) {
        // Example: a title at index 4 puts the dashboard at index 5, and every later child,
        // including the next title, moves down one place.
        int idx = ((ViewGroup)groupTitle.getParent()).indexOfChild(groupTitle);
        scrollLayout.addView(dashboard, idx+1);
    }
    
    /**
     * Writes one record to the changes table for a field of this family when its value moved. The
     * constant 1 passed is the same value onStop gives updateGroupRow as the flag.
     */
    public void logChangedValue(ChildrenDatabase fs, int groupid, int fieldid, int oldvalue, int newvalue){
        // Equal values mean the field was left as loaded, so nothing is written and saving an
        // untouched screen adds no records. Example: eye size loaded as 2 and saved as 4 inserts
        // family, 1, group 1, field 4; loaded as 2 and saved as 2 inserts nothing.
        if (oldvalue == newvalue) return;
        fs.insertChange("changes", familyId, 1, groupid, fieldid);
    }

    /**
     * Scans column 0 of every row and returns false at the first match. It returns true when no
     * row matches, when the cursor is empty, or when reading throws. onCreate calls it on a change
     * cursor with the group id, so false means the group has records and its title is highlighted.
     */
    public boolean isAbsentInFirstColumn(Cursor cursor, int id){
        try{
            // moveToFirst rewinds the cursor, so the same cursor can be scanned again by the next
            // call no matter where an earlier scan stopped.
            if (cursor.moveToFirst()) { // есть хотя бы одна строка в результате выборки
                do { // перебор всех строк выборки
                    int cursorID = cursor.getInt(0);
                    if (cursorID == id)
                        return false;
                } while (cursor.moveToNext()); // переход на следующую строку
            }
        } catch (Exception e) {
            // A read error is only printed; control then falls through and the id is reported as
            // absent.
            e.printStackTrace();
        }
        // Reached for an empty cursor, for a full scan without a match, and after an exception.
        return true;
    }	

    /**
     * Same scan over column 1, returning true on a match and false for no match, an empty cursor
     * or a read error. Example: change rows (1,3) and (1,5) give true for field ids 3 and 5 and
     * false for 4, so eye color and eye distance get a hint but eye size does not.
     */
    public boolean isPresentInSecondColumn(Cursor cursor, int id){
        try{
            if (cursor.moveToFirst()) { // есть хотя бы одна строка в результате выборки
                do { // перебор всех строк выборки
                    int cursorID = cursor.getInt(1);
                    if (cursorID == id)
                        return true;
                } while (cursor.moveToNext()); // переход на следующую строку
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Like its counterpart, a read failure ends in the negative answer, here meaning no hint.
        return false;
    }	
       
    /**
     * Builds the whole screen in one try block. It sets the background by orientation, reads the
     * ids, adds the tabs, then for each group inflates and places the dashboard, wires the title
     * toggle, queries the rows and seeds the buttons. An exception is printed and leaves the
     * screen with whatever was built before it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    	
        try {
            // загрузка вёрстки Activity
            setContentView(R.layout.activity_signs_edit);

            // The background image and its size are chosen once per creation, from the orientation
            // in effect at that moment.
            ImageView background = (ImageView)findViewById(R.id.imageView1);
            
            Configuration config = getResources().getConfiguration();
            // Landscape keeps the image's own width but fills the height, pinned to the left edge;
            // the portrait branch fills both directions. Any other orientation value leaves the
            // view's layout params and image as the layout file set them.
            if (Configuration.ORIENTATION_LANDSCAPE == config.orientation) {
            	// ландшафтный вид
            	RelativeLayout.LayoutParams lparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                lparams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                background.setLayoutParams(lparams);
                background.setImageResource(R.drawable.mom_edit_bkg_landscape);
            }
            else if (Configuration.ORIENTATION_PORTRAIT == config.orientation) {
                // портретный вид
            	RelativeLayout.LayoutParams lparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                // Each branch builds fresh LayoutParams instead of editing the existing ones, so
                // the rules from the other branch never carry over.
                lparams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE); 
                background.setLayoutParams(lparams);
                background.setImageResource(R.drawable.mom_edit_bkg_portrait);
            }
            
            
            // Only onSaveInstanceState writes the ConfigChanged key, so its presence tells a
            // recreated activity to use the bundle instead of the intent. Its string value is
            // never read.
            if (savedInstanceState!=null && savedInstanceState.containsKey("ConfigChanged")){
            	familyId = savedInstanceState.getInt("FamilyId"); 
            	parentSex = savedInstanceState.getInt("ParentSex"); 
            }
            else {
                // A fresh start needs the extras. If there are none, getExtras returns null and
                // the NullPointerException ends onCreate in the outer catch; a missing key just
                // yields 0.
                familyId = getIntent().getExtras().getInt("FamilyId");
                parentSex = getIntent().getExtras().getInt("ParentSex");
            }

            // The TabHost is looked up in the layout rather than provided by a TabActivity, so
            // setup must run before the first addTab.
            tabHost = (TabHost) findViewById(android.R.id.tabhost);
            tabHost.setup();
            // tag1 is the simple tab. Its tag string is what onStop compares against when choosing
            // which button supplies a saved value.
            TabHost.TabSpec tabSpec = tabHost.newTabSpec("tag1");
            tabSpec.setIndicator(getString(R.string.signs_tab));
            tabSpec.setContent(R.id.tab1);
            tabHost.addTab(tabSpec);
            // tag2 holds the extended dashboards with every trait of every group.
            tabSpec = tabHost.newTabSpec("tag2");
            tabSpec.setIndicator(getString(R.string.signs_tabext));
            tabSpec.setContent(R.id.tab2);
            tabHost.addTab(tabSpec);

            // создание источника данных
            ChildrenDatabase db = new ChildrenDatabase();
            // One connection serves every read in this method and is closed after them; nothing in
            // onCreate writes to the database.
            db.open(this);

            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Both views must be found before the first insertDashboardAfter call, because that
            // call adds into scrollLayout.
            scrollLayout = (LinearLayout) findViewById(R.id.scrollLayout1);     
            scrollView = (ScrollView) findViewById(R.id.scrollView1);     

            
            // Supplies the header or detail arrays and the option arrays passed to each setItems.
            // A button and its simple twin always get the same pair.
            ChildTraitCatalog catalog = new ChildTraitCatalog();
            
            // GLAZA
            View eye = inflater.inflate(R.layout.include_dashboard_eye, null);
            // Every group follows this pattern: inflate the dashboard without a parent, look up
            // its aDashboardLayout inside the inflated view, and find the group title in the
            // activity's own layout.
            aDashboardLayout eyeLayout = (aDashboardLayout)eye.findViewById(R.id.dashboard_eye);
            TextView groupeye = (TextView)findViewById(R.id.eyegroup);
            // The dashboard is attached only if its layout reports itself visible; otherwise it
            // stays detached until its title is clicked.
            if(eyeLayout.getVisibility() == View.VISIBLE)
                insertDashboardAfter(eye, groupeye);
           	// The listener gets the activity, the dashboard layout, the inflated view and the
           	// title, which are the objects insertDashboardAfter and removeDashboard work with.
           	groupeye.setOnClickListener(new MomEditEyeToggleClickListener(this, eyeLayout, eye, groupeye));
            
            // Eye rows for this family under flag 1, which is edited, and flag 0, which is only
            // read for the eyeDiseases extra value.
            Cursor cursorMomEye = db.queryGroup("group_eye",familyId,1);
            Cursor cursorDadEye = db.queryGroup("group_eye",familyId,0);
            // Change records are read with 0 as the second argument, the same 0 onStop later
            // passes to deleteChanges. The third argument is the group id, 1 for eyes.
            Cursor cursorChanges = db.queryChanges(familyId,0,1);
            
            // Both rows must exist. If either is missing, the eye buttons stay null and onStop
            // skips all saving, not just the eye group.
            if (cursorMomEye.moveToFirst() && cursorDadEye.moveToFirst()) {
                // A group id found in column 0 of its change records switches the title to the
                // glossy white background; otherwise the title keeps the layout's background.
                if(isAbsentInFirstColumn(cursorChanges,1) == false) {
                	groupeye.setBackgroundResource(R.drawable.btn_white_glossy);
                }

            	// Every button is set up in the same order: items first, then the stored value as
            	// default, then the hint flag for its field id.
            	eyeColor = (aDialogButton)eye.findViewById(R.id.btn_eye_color);
                eyeColor.setItems(catalog.womanEyeColorDetail, catalog.womanEyeColorOptions);
                eyeColor.setDefaultItemId(cursorMomEye.getInt(cursorMomEye.getColumnIndex("color")));
                eyeColor.setShowHint(isPresentInSecondColumn(cursorChanges,3));
            	
                // The simple twin is looked up in the activity layout, not in the inflated
                // dashboard, because the simple tab belongs to activity_signs_edit.
                eyeColorSimple = (aDialogButton)findViewById(R.id.btn_eye_color_simple);
                eyeColorSimple.setItems(catalog.womanEyeColorDetail, catalog.womanEyeColorOptions);
                eyeColorSimple.setDefaultItemId(cursorMomEye.getInt(cursorMomEye.getColumnIndex("color")));
                eyeColorSimple.setShowHint(isPresentInSecondColumn(cursorChanges,3));
            	
                eyeSize = (aDialogButton)eye.findViewById(R.id.btn_size_eye);
                eyeSize.setItems(catalog.eyeSizeHeader, catalog.eyeSizeOptions);
                eyeSize.setDefaultItemId(cursorMomEye.getInt(cursorMomEye.getColumnIndex("size")));
                eyeSize.setShowHint(isPresentInSecondColumn(cursorChanges,4));

                eyeDistanceBetween = (aDialogButton)eye.findViewById(R.id.btn_distance_between_eyes);
                eyeDistanceBetween.setItems(catalog.eyeDistanceHeader, catalog.eyeDistanceOptions);
                eyeDistanceBetween.setDefaultItemId(cursorMomEye.getInt(cursorMomEye.getColumnIndex("distance_between_eyes")));
                eyeDistanceBetween.setShowHint(isPresentInSecondColumn(cursorChanges,5));

                eyeAxisLocation = (aDialogButton)eye.findViewById(R.id.btn_location_of_axis_of_eye);
                eyeAxisLocation.setItems(catalog.eyeAxisHeader, catalog.eyeAxisOptions);
                eyeAxisLocation.setDefaultItemId(cursorMomEye.getInt(cursorMomEye.getColumnIndex("location_of_axis")));
                eyeAxisLocation.setShowHint(isPresentInSecondColumn(cursorChanges,6));

                upperEyelids = (aDialogButton)eye.findViewById(R.id.btn_upper_eyelids);
                upperEyelids.setItems(catalog.upperEyelidsDetail, catalog.upperEyelidsOptions);
                // getColumnIndex returns -1 for an unknown name and reading column -1 fails, so
                // each literal must match the table exactly; upper_eyeilds is spelled the same way
                // in onStop.
                upperEyelids.setDefaultItemId(cursorMomEye.getInt(cursorMomEye.getColumnIndex("upper_eyeilds")));
                upperEyelids.setShowHint(isPresentInSecondColumn(cursorChanges,7));
                
                eyelashes = (aDialogButton)eye.findViewById(R.id.btn_eyelashes);
                eyelashes.setItems(catalog.womanEyelashesDetail, catalog.womanEyelashesOptions);
                eyelashes.setDefaultItemId(cursorMomEye.getInt(cursorMomEye.getColumnIndex("eyelashes")));
                eyelashes.setShowHint(isPresentInSecondColumn(cursorChanges,8));
                
                eyeDiseases = (aDialogButton)eye.findViewById(R.id.btn_diseases_of_eye);
                eyeDiseases.setItems(catalog.eyeDiseasesDetail, catalog.eyeDiseasesOptions);
                eyeDiseases.setDefaultItemId(cursorMomEye.getInt(cursorMomEye.getColumnIndex("diseases")));
                eyeDiseases.setShowHint(isPresentInSecondColumn(cursorChanges,9));
                // Also passes the flag-0 row's diseases value to the button. The flag-1 value
                // remains the default, and only the selection is saved.
                eyeDiseases.setShowOneitem(cursorDadEye.getInt(cursorDadEye.getColumnIndex("diseases")));
            }
            
            // ROT
            View mouth = inflater.inflate(R.layout.include_dashboard_mouth, null);
            // The mouth group follows the eye pattern, but only the flag-1 row is queried, so none
            // of its buttons receives a flag-0 value.
            aDashboardLayout mouthLayout = (aDashboardLayout)mouth.findViewById(R.id.dashboard_mouth);
            TextView groupmouth = (TextView)findViewById(R.id.mouthgroup);
            if(mouthLayout.getVisibility() == View.VISIBLE)
                insertDashboardAfter(mouth, groupmouth);
            groupmouth.setOnClickListener(new MomEditMouthToggleClickListener(this, mouthLayout, mouth, groupmouth));
            Cursor cursorMomMouth = db.queryGroup("group_mouth",familyId,1);
            // Change records for group id 2; the same cursor is rescanned for every mouth field's
            // hint.
            Cursor cursorMomMouthChanges = db.queryChanges(familyId,0,2);
            // Unlike the eye group, only one row is required here. A missing row leaves the mouth
            // buttons null, and onStop then stops with an exception when it reaches them.
            if (cursorMomMouth.moveToFirst()) {
                if(isAbsentInFirstColumn(cursorMomMouthChanges,2) == false) {
                	groupmouth.setBackgroundResource(R.drawable.btn_white_glossy);
                }

                curlLanguage = (aDialogButton)mouth.findViewById(R.id.btn_mouth_сurl_language);
                curlLanguage.setItems(catalog.tongueCurlDetail, catalog.tongueCurlOptions);
                curlLanguage.setDefaultItemId(cursorMomMouth.getInt(cursorMomMouth.getColumnIndex("curl_language")));
                curlLanguage.setShowHint(isPresentInSecondColumn(cursorMomMouthChanges,3));

                collapsingLanguage = (aDialogButton)mouth.findViewById(R.id.btn_mouth_collapsing_language);
                collapsingLanguage.setItems(catalog.tongueFoldDetail, catalog.tongueFoldOptions);
                collapsingLanguage.setDefaultItemId(cursorMomMouth.getInt(cursorMomMouth.getColumnIndex("collapsing_language")));
                collapsingLanguage.setShowHint(isPresentInSecondColumn(cursorMomMouthChanges,4));

                teethAtBirth = (aDialogButton)mouth.findViewById(R.id.btn_mouth_teeth_at_birth);
                teethAtBirth.setItems(catalog.teethAtBirthDetail, catalog.teethAtBirthOptions);
                teethAtBirth.setDefaultItemId(cursorMomMouth.getInt(cursorMomMouth.getColumnIndex("teeth_at_birth")));
                teethAtBirth.setShowHint(isPresentInSecondColumn(cursorMomMouthChanges,5));

                buckTeeth = (aDialogButton)mouth.findViewById(R.id.btn_mouth_buck_teeth);
                buckTeeth.setItems(catalog.buckTeethDetail, catalog.buckTeethOptions);
                buckTeeth.setDefaultItemId(cursorMomMouth.getInt(cursorMomMouth.getColumnIndex("buck_teeth")));
                buckTeeth.setShowHint(isPresentInSecondColumn(cursorMomMouthChanges,6));

                incisors = (aDialogButton)mouth.findViewById(R.id.btn_mouth_incisors);
                incisors.setItems(catalog.mouthIncisorsHeader, catalog.mouthIncisorsOptions);
                incisors.setDefaultItemId(cursorMomMouth.getInt(cursorMomMouth.getColumnIndex("incisors")));
                incisors.setShowHint(isPresentInSecondColumn(cursorMomMouthChanges,7));

                caries = (aDialogButton)mouth.findViewById(R.id.btn_mouth_caries);
                caries.setItems(catalog.mouthCariesHeader, catalog.mouthCariesOptions);
                caries.setDefaultItemId(cursorMomMouth.getInt(cursorMomMouth.getColumnIndex("caries")));
                caries.setShowHint(isPresentInSecondColumn(cursorMomMouthChanges,8));

                lips = (aDialogButton)mouth.findViewById(R.id.btn_mouth_lips);
                lips.setItems(catalog.mouthLipsHeader, catalog.mouthLipsOptions);
                lips.setDefaultItemId(cursorMomMouth.getInt(cursorMomMouth.getColumnIndex("lips")));
                lips.setShowHint(isPresentInSecondColumn(cursorMomMouthChanges,9));

                // lips is mirrored on the simple tab; both buttons use field id 9 for their hint.
                lipsSimple = (aDialogButton)findViewById(R.id.btn_mouth_lips_simple);
                lipsSimple.setItems(catalog.mouthLipsHeader, catalog.mouthLipsOptions);
                lipsSimple.setDefaultItemId(cursorMomMouth.getInt(cursorMomMouth.getColumnIndex("lips")));
                lipsSimple.setShowHint(isPresentInSecondColumn(cursorMomMouthChanges,9));
                
                hapsburgLip = (aDialogButton)mouth.findViewById(R.id.btn_mouth_hapsburg_lip);
                hapsburgLip.setItems(catalog.mouthHapsburgLipHeader, catalog.mouthHapsburgLipOptions);
                hapsburgLip.setDefaultItemId(cursorMomMouth.getInt(cursorMomMouth.getColumnIndex("hapsburg_lip")));
                hapsburgLip.setShowHint(isPresentInSecondColumn(cursorMomMouthChanges,10));

                mouthSize = (aDialogButton)mouth.findViewById(R.id.btn_mouth_size);
                mouthSize.setItems(catalog.mouthSizeHeader, catalog.mouthSizeOptions);
                // The mouth table's size column, distinct from the eye and nose tables' columns of
                // the same name.
                mouthSize.setDefaultItemId(cursorMomMouth.getInt(cursorMomMouth.getColumnIndex("size")));
                mouthSize.setShowHint(isPresentInSecondColumn(cursorMomMouthChanges,11));
            }
            // CHEPca
            View faceAndHead = inflater.inflate(R.layout.include_dashboard_face_and_head, null);
            // Face and head group, id 3, with the same attach and toggle steps as the groups
            // before it.
            aDashboardLayout faceAndHeadLayout = (aDashboardLayout)faceAndHead.findViewById(R.id.dashboard_face_and_head);
            TextView groupfaceAndHead = (TextView)findViewById(R.id.face_and_headgroup);
            if(faceAndHeadLayout.getVisibility() == View.VISIBLE)
                insertDashboardAfter(faceAndHead, groupfaceAndHead);
            groupfaceAndHead.setOnClickListener(new MomEditFaceAndHeadToggleClickListener(this, faceAndHeadLayout, faceAndHead, groupfaceAndHead));
            Cursor cursorFaceAndHead = db.queryGroup("group_face_and_head",familyId,1);
            // Change records for group id 3.
            Cursor cursorFaceAndHeadChanges = db.queryChanges(familyId,0,3);
            if (cursorFaceAndHead.moveToFirst()) {
                if(isAbsentInFirstColumn(cursorFaceAndHeadChanges,3) == false) {
                	groupfaceAndHead.setBackgroundResource(R.drawable.btn_white_glossy);
                }

                skullShape = (aDialogButton)faceAndHead.findViewById(R.id.btn_face_and_head_skull_shape);
                skullShape.setItems(catalog.skullShapeHeader, catalog.skullShapeOptions);
                skullShape.setDefaultItemId(cursorFaceAndHead.getInt(cursorFaceAndHead.getColumnIndex("skull_shape")));
                skullShape.setShowHint(isPresentInSecondColumn(cursorFaceAndHeadChanges,3));
                
                // Skull shape, like freckles further down, has a simple twin seeded from the same
                // column with the same hint id.
                skullShapeSimple = (aDialogButton)findViewById(R.id.btn_face_and_head_skull_shape_simple);
                skullShapeSimple.setItems(catalog.skullShapeHeader, catalog.skullShapeOptions);
                skullShapeSimple.setDefaultItemId(cursorFaceAndHead.getInt(cursorFaceAndHead.getColumnIndex("skull_shape")));
                skullShapeSimple.setShowHint(isPresentInSecondColumn(cursorFaceAndHeadChanges,3));

                chin = (aDialogButton)faceAndHead.findViewById(R.id.btn_face_and_head_chin);
                chin.setItems(catalog.chinHeader, catalog.chinOptions);
                chin.setDefaultItemId(cursorFaceAndHead.getInt(cursorFaceAndHead.getColumnIndex("chin")));
                chin.setShowHint(isPresentInSecondColumn(cursorFaceAndHeadChanges,4));

                dimpleOnChin = (aDialogButton)faceAndHead.findViewById(R.id.btn_face_and_head_dimple_on_chin);
                dimpleOnChin.setItems(catalog.chinDimpleHeader, catalog.chinDimpleOptions);
                dimpleOnChin.setDefaultItemId(cursorFaceAndHead.getInt(cursorFaceAndHead.getColumnIndex("dimple_on_chin")));
                dimpleOnChin.setShowHint(isPresentInSecondColumn(cursorFaceAndHeadChanges,5));

                cheeks = (aDialogButton)faceAndHead.findViewById(R.id.btn_face_and_head_cheeks);
                cheeks.setItems(catalog.cheeksHeader, catalog.cheeksOptions);
                cheeks.setDefaultItemId(cursorFaceAndHead.getInt(cursorFaceAndHead.getColumnIndex("cheeks")));
                cheeks.setShowHint(isPresentInSecondColumn(cursorFaceAndHeadChanges,6));

                cheekbones = (aDialogButton)faceAndHead.findViewById(R.id.btn_face_and_head_cheekbones);
                cheekbones.setItems(catalog.cheekbonesHeader, catalog.cheekbonesOptions);
                cheekbones.setDefaultItemId(cursorFaceAndHead.getInt(cursorFaceAndHead.getColumnIndex("cheekbones")));
                cheekbones.setShowHint(isPresentInSecondColumn(cursorFaceAndHeadChanges,7));

                freckles = (aDialogButton)faceAndHead.findViewById(R.id.btn_face_and_head_freckles);
                freckles.setItems(catalog.frecklesHeader, catalog.frecklesOptions);
                freckles.setDefaultItemId(cursorFaceAndHead.getInt(cursorFaceAndHead.getColumnIndex("freckles")));
                freckles.setShowHint(isPresentInSecondColumn(cursorFaceAndHeadChanges,8));
                
                // Freckles twin: field id 8 for the hint, the same id onStop uses when logging it.
                frecklesSimple = (aDialogButton)findViewById(R.id.btn_face_and_head_freckles_simple);
                frecklesSimple.setItems(catalog.frecklesHeader, catalog.frecklesOptions);
                frecklesSimple.setDefaultItemId(cursorFaceAndHead.getInt(cursorFaceAndHead.getColumnIndex("freckles")));
                frecklesSimple.setShowHint(isPresentInSecondColumn(cursorFaceAndHeadChanges,8));

                chinLength = (aDialogButton)faceAndHead.findViewById(R.id.btn_face_and_head_chin_length);
                chinLength.setItems(catalog.chinLengthHeader, catalog.chinLengthOptions);
                chinLength.setDefaultItemId(cursorFaceAndHead.getInt(cursorFaceAndHead.getColumnIndex("chin_length")));
                chinLength.setShowHint(isPresentInSecondColumn(cursorFaceAndHeadChanges,9));

                chinWidth = (aDialogButton)faceAndHead.findViewById(R.id.btn_face_and_head_width_of_chin);
                chinWidth.setItems(catalog.chinWidthHeader, catalog.chinWidthOptions);
                chinWidth.setDefaultItemId(cursorFaceAndHead.getInt(cursorFaceAndHead.getColumnIndex("width_of_chin")));
                chinWidth.setShowHint(isPresentInSecondColumn(cursorFaceAndHeadChanges,10));
            }

            // GOLOS
            View voice = inflater.inflate(R.layout.include_dashboard_voice, null);
            // Voice group, id 4. Its inflated view is held in a local called voice, which hides
            // the field of the same name.
            aDashboardLayout voiceLayout = (aDashboardLayout)voice.findViewById(R.id.dashboard_voice);
            TextView groupvoice = (TextView)findViewById(R.id.voicegroup);
            if(voiceLayout.getVisibility() == View.VISIBLE)
                insertDashboardAfter(voice, groupvoice);
            groupvoice.setOnClickListener(new MomEditVoiceToggleClickListener(this, voiceLayout, voice, groupvoice));
            Cursor cursorVoice = db.queryGroup("group_voice",familyId,1);
            // Change records for group id 4.
            Cursor cursorVoiceChanges = db.queryChanges(familyId,0,4);
            
            if (cursorVoice.moveToFirst()) {
                if(isAbsentInFirstColumn(cursorVoiceChanges,4) == false) {
                	groupvoice.setBackgroundResource(R.drawable.btn_white_glossy);
                }

                // The this prefix reaches the field; without it the assignment would target the
                // local View and fail to compile as a cast to aDialogButton assigned to a
                // View-typed reuse.
                this.voice = (aDialogButton)voice.findViewById(R.id.btn_voice);
                // Uses the catalog's woman voice option list; the header array is the one shared
                // across voice lists.
                this.voice.setItems(catalog.voiceHeader, catalog.voiceWomanOptions);
                this.voice.setDefaultItemId(cursorVoice.getInt(cursorVoice.getColumnIndex("voice")));
                this.voice.setShowHint(isPresentInSecondColumn(cursorVoiceChanges,3));
            	
                // Simple voice twin, seeded and hinted exactly like the extended one.
                this.voiceSimple = (aDialogButton)findViewById(R.id.btn_voice_simple);
                this.voiceSimple.setItems(catalog.voiceHeader, catalog.voiceWomanOptions);
                this.voiceSimple.setDefaultItemId(cursorVoice.getInt(cursorVoice.getColumnIndex("voice")));
                this.voiceSimple.setShowHint(isPresentInSecondColumn(cursorVoiceChanges,3));
            }
           
            // ROST
            View growth = inflater.inflate(R.layout.include_dashboard_growth, null);
            // Growth group, id 5; its local view also hides the field named growth.
            aDashboardLayout growthLayout = (aDashboardLayout)growth.findViewById(R.id.dashboard_growth);
            TextView groupgrowth = (TextView)findViewById(R.id.growthgroup);
            if(growthLayout.getVisibility() == View.VISIBLE)
                insertDashboardAfter(growth, groupgrowth);
            groupgrowth.setOnClickListener(new MomEditGrowthToggleClickListener(this, growthLayout, growth, groupgrowth));
            Cursor cursorGrowth = db.queryGroup("group_growth",familyId,1);
            Cursor cursorGrowthChanges = db.queryChanges(familyId,0,5);
            if (cursorGrowth.moveToFirst()) {
                if(isAbsentInFirstColumn(cursorGrowthChanges,5) == false) {
                	groupgrowth.setBackgroundResource(R.drawable.btn_white_glossy);
                }

                // Single growth field with id 3; it has no simple twin, so onStop always reads the
                // extended button.
                this.growth = (aDialogButton)growth.findViewById(R.id.btn_growth);
                this.growth.setItems(catalog.growthHeader, catalog.growthOptions);
                this.growth.setDefaultItemId(cursorGrowth.getInt(cursorGrowth.getColumnIndex("growth")));
                this.growth.setShowHint(isPresentInSecondColumn(cursorGrowthChanges,3));
            }
            
            // NOS
            View nose = inflater.inflate(R.layout.include_dashboard_nose, null);
            // Nose group, id 6.
            aDashboardLayout noseLayout = (aDashboardLayout)nose.findViewById(R.id.dashboard_nose);
            TextView groupnose = (TextView)findViewById(R.id.nosegroup);
            if(noseLayout.getVisibility() == View.VISIBLE)
                insertDashboardAfter(nose, groupnose);
            groupnose.setOnClickListener(new MomEditNoseToggleClickListener(this, noseLayout, nose, groupnose));
            Cursor cursorNose = db.queryGroup("group_nose",familyId,1);
            Cursor cursorNoseChanges = db.queryChanges(familyId,0,6);
            if (cursorNose.moveToFirst()) {
                if(isAbsentInFirstColumn(cursorNoseChanges,6) == false) {
                	groupnose.setBackgroundResource(R.drawable.btn_white_glossy);
                }

                // noseSize reads the nose table's size column and uses field id 3.
                noseSize = (aDialogButton)nose.findViewById(R.id.btn_nose_size);
                noseSize.setItems(catalog.noseSizeHeader, catalog.noseSizeOptions);
                noseSize.setDefaultItemId(cursorNose.getInt(cursorNose.getColumnIndex("size")));
                noseSize.setShowHint(isPresentInSecondColumn(cursorNoseChanges,3));
            	
                // Simple twin for nose size with the same column and hint id.
                noseSizeSimple = (aDialogButton)findViewById(R.id.btn_nose_size_simple);
                noseSizeSimple.setItems(catalog.noseSizeHeader, catalog.noseSizeOptions);
                noseSizeSimple.setDefaultItemId(cursorNose.getInt(cursorNose.getColumnIndex("size")));
                noseSizeSimple.setShowHint(isPresentInSecondColumn(cursorNoseChanges,3));
            	
                noseProportions = (aDialogButton)nose.findViewById(R.id.btn_nose_proportions);
                noseProportions.setItems(catalog.noseProportionsHeader, catalog.noseProportionsOptions);
                noseProportions.setDefaultItemId(cursorNose.getInt(cursorNose.getColumnIndex("proportions")));
                noseProportions.setShowHint(isPresentInSecondColumn(cursorNoseChanges,4));
            	
                noseBridgeSize = (aDialogButton)nose.findViewById(R.id.btn_nose_bridge_size);
                noseBridgeSize.setItems(catalog.noseBridgeHeader, catalog.noseBridgeOptions);
                noseBridgeSize.setDefaultItemId(cursorNose.getInt(cursorNose.getColumnIndex("bridge_size")));
                noseBridgeSize.setShowHint(isPresentInSecondColumn(cursorNoseChanges,5));
        		
                noseCurvature = (aDialogButton)nose.findViewById(R.id.btn_nose_curvature_of_nose);
                noseCurvature.setItems(catalog.noseCurvatureHeader, catalog.noseCurvatureOptions);
                noseCurvature.setDefaultItemId(cursorNose.getInt(cursorNose.getColumnIndex("curvature_of_nose")));
                noseCurvature.setShowHint(isPresentInSecondColumn(cursorNoseChanges,6));
            	
                noseTip = (aDialogButton)nose.findViewById(R.id.btn_nose_tip_of_nose);
                noseTip.setItems(catalog.noseTipHeader, catalog.noseTipOptions);
                noseTip.setDefaultItemId(cursorNose.getInt(cursorNose.getColumnIndex("tip_of_nose")));
                noseTip.setShowHint(isPresentInSecondColumn(cursorNoseChanges,7));

                nostrils = (aDialogButton)nose.findViewById(R.id.btn_nose_nostrils);
                nostrils.setItems(catalog.nostrilsHeader, catalog.nostrilsOptions);
                nostrils.setDefaultItemId(cursorNose.getInt(cursorNose.getColumnIndex("nostrils")));
                nostrils.setShowHint(isPresentInSecondColumn(cursorNoseChanges,8));
            }
            
            // UHO
            View ears = inflater.inflate(R.layout.include_dashboard_ears, null);
            // Ear group, id 7.
            aDashboardLayout earsLayout = (aDashboardLayout)ears.findViewById(R.id.dashboard_ears);
            TextView groupears = (TextView)findViewById(R.id.earsgroup);
            if(earsLayout.getVisibility() == View.VISIBLE)
                insertDashboardAfter(ears, groupears);
            groupears.setOnClickListener(new MomEditEarsToggleClickListener(this, earsLayout, ears, groupears));
            Cursor cursorEars = db.queryGroup("group_ears",familyId,1);
            Cursor cursorEarsChanges = db.queryChanges(familyId,0,7);
            if (cursorEars.moveToFirst()) {
                if(isAbsentInFirstColumn(cursorEarsChanges,7) == false) {
                	groupears.setBackgroundResource(R.drawable.btn_white_glossy);
                }

                // earFlap is given the catalog's earlobe arrays and reads the earflap column.
                earFlap = (aDialogButton)ears.findViewById(R.id.btn_ears_earflap);
                earFlap.setItems(catalog.earlobeDetail, catalog.earlobeOptions);
                earFlap.setDefaultItemId(cursorEars.getInt(cursorEars.getColumnIndex("earflap")));
                earFlap.setShowHint(isPresentInSecondColumn(cursorEarsChanges,3));

                earSharpTip = (aDialogButton)ears.findViewById(R.id.btn_ears_sharp_tip);
                earSharpTip.setItems(catalog.sharpEarTipDetail, catalog.sharpEarTipOptions);
                earSharpTip.setDefaultItemId(cursorEars.getInt(cursorEars.getColumnIndex("sharp_tip")));
                earSharpTip.setShowHint(isPresentInSecondColumn(cursorEarsChanges,4));

                earLopEared = (aDialogButton)ears.findViewById(R.id.btn_ears_lop_eared);
                earLopEared.setItems(catalog.earLopEaredHeader, catalog.earLopEaredOptions);
                earLopEared.setDefaultItemId(cursorEars.getInt(cursorEars.getColumnIndex("lop_eared")));
                earLopEared.setShowHint(isPresentInSecondColumn(cursorEarsChanges,5));
            	
                // Simple twin for lop ears, field id 5.
                earLopEaredSimple = (aDialogButton)findViewById(R.id.btn_ears_lop_eared_simple);
                earLopEaredSimple.setItems(catalog.earLopEaredHeader, catalog.earLopEaredOptions);
                earLopEaredSimple.setDefaultItemId(cursorEars.getInt(cursorEars.getColumnIndex("lop_eared")));
                earLopEaredSimple.setShowHint(isPresentInSecondColumn(cursorEarsChanges,5));
            }
           
            // WUCH
            View hearing = inflater.inflate(R.layout.include_dashboard_hearing, null);
            // Hearing group, id 8.
            aDashboardLayout hearingLayout = (aDashboardLayout)hearing.findViewById(R.id.dashboard_hearing);
            TextView groupHearing = (TextView)findViewById(R.id.hearinggroup);
            if(hearingLayout.getVisibility() == View.VISIBLE)
                insertDashboardAfter(hearing, groupHearing);
            groupHearing.setOnClickListener(new MomEditHearingToggleClickListener(this, hearingLayout, hearing, groupHearing));
            Cursor cursorHearing = db.queryGroup("group_hearing",familyId,1);
            Cursor cursorHearingChanges = db.queryChanges(familyId,0,8);
            if (cursorHearing.moveToFirst()) {
                if(isAbsentInFirstColumn(cursorHearingChanges,8) == false) {
                	groupHearing.setBackgroundResource(R.drawable.btn_white_glossy);
                }

                hearingQuality = (aDialogButton)hearing.findViewById(R.id.btn_hearing_quality_of_hearing);
                hearingQuality.setItems(catalog.hearingQualityHeader, catalog.hearingQualityOptions);
                hearingQuality.setDefaultItemId(cursorHearing.getInt(cursorHearing.getColumnIndex("quality_of_hearing")));
                hearingQuality.setShowHint(isPresentInSecondColumn(cursorHearingChanges,3));
            	
                // Simple twin for hearing quality, field id 3.
                hearingQualitySimple = (aDialogButton)findViewById(R.id.btn_hearing_quality_of_hearing_simple);
                hearingQualitySimple.setItems(catalog.hearingQualityHeader, catalog.hearingQualityOptions);
                hearingQualitySimple.setDefaultItemId(cursorHearing.getInt(cursorHearing.getColumnIndex("quality_of_hearing")));
                hearingQualitySimple.setShowHint(isPresentInSecondColumn(cursorHearingChanges,3));
            	
                hearingAbility = (aDialogButton)hearing.findViewById(R.id.btn_hearing_ability_to_hear);
                hearingAbility.setItems(catalog.hearingAbilityHeader, catalog.hearingAbilityOptions);
                hearingAbility.setDefaultItemId(cursorHearing.getInt(cursorHearing.getColumnIndex("ability_to_hear")));
                hearingAbility.setShowHint(isPresentInSecondColumn(cursorHearingChanges,4));
            }
           
            // VOLOSI 
            View hair = inflater.inflate(R.layout.include_dashboard_hair, null);
            // Hair group, id 9, which like eyes and diseases also reads the flag-0 row.
            aDashboardLayout hairLayout = (aDashboardLayout)hair.findViewById(R.id.dashboard_hair);
            TextView grouphair = (TextView)findViewById(R.id.hairgroup);
            if(hairLayout.getVisibility() == View.VISIBLE)
                insertDashboardAfter(hair, grouphair);

            grouphair.setOnClickListener(new MomEditHairToggleClickListener(this, hairLayout, hair, grouphair));
            
            Cursor cursorMomHair = db.queryGroup("group_hair",familyId,1);
            Cursor cursorDadHair = db.queryGroup("group_hair",familyId,0);
            Cursor cursorHairChanges = db.queryChanges(familyId,0,9);

            // Both hair rows are required; if either is missing, every hair button stays null.
            if (cursorMomHair.moveToFirst() && cursorDadHair.moveToFirst()) {
                if(isAbsentInFirstColumn(cursorHairChanges,9) == false) {
                	grouphair.setBackgroundResource(R.drawable.btn_white_glossy);
                }

                // Both extended hair buttons are looked up before either listener is attached.
                this.hairColor = (aDialogButton)hair.findViewById(R.id.btn_color_hair);
                this.hairAuburn = (aDialogButton)hair.findViewById(R.id.btn_auburn_hair);
                // установка обработчика для изменения соответствующей величины
                this.hairColor.setOnDialogListener(new MomEditHairColorDialogListener(this));
                this.hairColor.setItems(catalog.hairColorHeader, catalog.hairColorWomanOptions);
                this.hairColor.setDefaultItemId(cursorMomHair.getInt(cursorMomHair.getColumnIndex("color")));
                this.hairColor.setShowHint(isPresentInSecondColumn(cursorHairChanges,3));
            	
                // установка обработчика для изменения соответствующей величины
                this.hairAuburn.setOnDialogListener(new MomEditHairAuburnDialogListener(this));
                this.hairAuburn.setItems(catalog.hairAuburnHeader, catalog.hairAuburnOptions);
                this.hairAuburn.setDefaultItemId(cursorMomHair.getInt(cursorMomHair.getColumnIndex("auburn")));
                this.hairAuburn.setShowHint(isPresentInSecondColumn(cursorHairChanges,4));
            	
                // The simple hair color button gets its own listener class, separate from the
                // extended button's.
                hairColorSimple = (aDialogButton)findViewById(R.id.btn_color_hair_simple);
                // установка обработчика для изменения соответствующей величины
                hairColorSimple.setOnDialogListener(new MomEditHairColorSimpleDialogListener(this));
                hairColorSimple.setItems(catalog.hairColorHeader, catalog.hairColorWomanOptions);
                hairColorSimple.setDefaultItemId(cursorMomHair.getInt(cursorMomHair.getColumnIndex("color")));
                hairColorSimple.setShowHint(isPresentInSecondColumn(cursorHairChanges,3));
            	
                hairAuburnSimple = (aDialogButton)findViewById(R.id.btn_auburn_hair_simple);
                // установка обработчика для изменения соответствующей величины
                hairAuburnSimple.setOnDialogListener(new MomEditHairAuburnSimpleDialogListener(this));
                hairAuburnSimple.setItems(catalog.hairAuburnHeader, catalog.hairAuburnOptions);
                hairAuburnSimple.setDefaultItemId(cursorMomHair.getInt(cursorMomHair.getColumnIndex("auburn")));
                hairAuburnSimple.setShowHint(isPresentInSecondColumn(cursorHairChanges,4));
            	
                this.eyebrowColor = (aDialogButton)hair.findViewById(R.id.btn_сolor_eyebrow);
                this.eyebrowColor.setItems(catalog.eyebrowColorHeader, catalog.eyebrowColorOptions);
                this.eyebrowColor.setDefaultItemId(cursorMomHair.getInt(cursorMomHair.getColumnIndex("\u0441olor_eyebrow")));
                this.eyebrowColor.setShowHint(isPresentInSecondColumn(cursorHairChanges,5));
            	
                this.hairComposition = (aDialogButton)hair.findViewById(R.id.btn_composition_of_hair);
                this.hairComposition.setItems(catalog.hairTextureDetail, catalog.womanHairTextureOptions);
                this.hairComposition.setDefaultItemId(cursorMomHair.getInt(cursorMomHair.getColumnIndex("composition_of_hair")));
                this.hairComposition.setShowHint(isPresentInSecondColumn(cursorHairChanges,6));
            	
                this.hairiness = (aDialogButton)hair.findViewById(R.id.btn_hair_hairiness);
                this.hairiness.setItems(catalog.hairinessDetail, catalog.womanHairinessOptions);
                this.hairiness.setDefaultItemId(cursorMomHair.getInt(cursorMomHair.getColumnIndex("hairiness")));
                this.hairiness.setShowHint(isPresentInSecondColumn(cursorHairChanges,7));
            	
                this.hairDeviations = (aDialogButton)hair.findViewById(R.id.btn_hair_deviations);
                this.hairDeviations.setItems(catalog.hairDeviationsHeader, catalog.hairDeviationsOptions);
                this.hairDeviations.setDefaultItemId(cursorMomHair.getInt(cursorMomHair.getColumnIndex("deviations")));
                this.hairDeviations.setShowHint(isPresentInSecondColumn(cursorHairChanges,8));
                // The flag-0 row's deviations value is handed to the button alongside the flag-1
                // default.
                this.hairDeviations.setShowOneitem(cursorDadHair.getInt(cursorDadHair.getColumnIndex("deviations")));
            }
           
            // RUCHKI 
            View hands = inflater.inflate(R.layout.include_dashboard_hands, null);
            // Hand group, id 10.
            aDashboardLayout handsLayout = (aDashboardLayout)hands.findViewById(R.id.dashboard_hands);
            TextView grouphands = (TextView)findViewById(R.id.handsgroup);
            if(handsLayout.getVisibility() == View.VISIBLE)
                insertDashboardAfter(hands, grouphands);
            grouphands.setOnClickListener(new MomEditHandsToggleClickListener(this, handsLayout, hands, grouphands));
            Cursor cursorHands = db.queryGroup("group_hands",familyId,1);
            Cursor cursorHandsChanges = db.queryChanges(familyId,0,10);
            if (cursorHands.moveToFirst()) {
                if(isAbsentInFirstColumn(cursorHandsChanges,10) == false) {
                	grouphands.setBackgroundResource(R.drawable.btn_white_glossy);
                }

                this.activeArm = (aDialogButton)hands.findViewById(R.id.btn_hands_active_arm);
                this.activeArm.setItems(catalog.activeArmHeader, catalog.activeArmOptions);
                this.activeArm.setDefaultItemId(cursorHands.getInt(cursorHands.getColumnIndex("active_arm")));
                this.activeArm.setShowHint(isPresentInSecondColumn(cursorHandsChanges,3));
            	
                // Simple twin for active arm, field id 3.
                this.activeArmSimple = (aDialogButton)findViewById(R.id.btn_hands_active_arm_simple);
                this.activeArmSimple.setItems(catalog.activeArmHeader, catalog.activeArmOptions);
                this.activeArmSimple.setDefaultItemId(cursorHands.getInt(cursorHands.getColumnIndex("active_arm")));
                this.activeArmSimple.setShowHint(isPresentInSecondColumn(cursorHandsChanges,3));
            	
                this.indexFinger = (aDialogButton)hands.findViewById(R.id.btn_hands_index_finger);
                // Index finger uses the catalog's woman option list with its detail array.
                this.indexFinger.setItems(catalog.indexFingerDetail, catalog.womanIndexFingerOptions);
                this.indexFinger.setDefaultItemId(cursorHands.getInt(cursorHands.getColumnIndex("index_finger")));
                this.indexFinger.setShowHint(isPresentInSecondColumn(cursorHandsChanges,4));
            	
                this.buildingFinger = (aDialogButton)hands.findViewById(R.id.btn_hands_building_a_finger);
                this.buildingFinger.setItems(catalog.buildingFingerHeader, catalog.buildingFingerOptions);
                this.buildingFinger.setDefaultItemId(cursorHands.getInt(cursorHands.getColumnIndex("building_a_finger")));
                this.buildingFinger.setShowHint(isPresentInSecondColumn(cursorHandsChanges,5));
            	
                this.nails = (aDialogButton)hands.findViewById(R.id.btn_hands_nails);
                this.nails.setItems(catalog.nailsHeader, catalog.nailsOptions);
                this.nails.setDefaultItemId(cursorHands.getInt(cursorHands.getColumnIndex("nails")));
                this.nails.setShowHint(isPresentInSecondColumn(cursorHandsChanges,6));
            	
                this.handPatterns = (aDialogButton)hands.findViewById(R.id.btn_hands_patterns);
                this.handPatterns.setItems(catalog.handPatternsHeader, catalog.handPatternsOptions);
                this.handPatterns.setDefaultItemId(cursorHands.getInt(cursorHands.getColumnIndex("patterns")));
                this.handPatterns.setShowHint(isPresentInSecondColumn(cursorHandsChanges,7));
            }
            
            // NOGI 
            View feet = inflater.inflate(R.layout.include_dashboard_feet, null);
            // Feet group, id 11.
            aDashboardLayout feetLayout = (aDashboardLayout)feet.findViewById(R.id.dashboard_feet);
            TextView groupfeet = (TextView)findViewById(R.id.feetgroup);
            if(feetLayout.getVisibility() == View.VISIBLE)
                insertDashboardAfter(feet, groupfeet);
            groupfeet.setOnClickListener(new MomEditFeetToggleClickListener(this, feetLayout, feet, groupfeet));
            Cursor cursorFeet = db.queryGroup("group_feet",familyId,1);
            Cursor cursorFeetChanges = db.queryChanges(familyId,0,11);
            if (cursorFeet.moveToFirst()) {
                if(isAbsentInFirstColumn(cursorFeetChanges,11) == false) {
                	groupfeet.setBackgroundResource(R.drawable.btn_white_glossy);
                }

                this.varicosity = (aDialogButton)feet.findViewById(R.id.btn_feet_varicosity);
                this.varicosity.setItems(catalog.varicosityHeader, catalog.varicosityOptions);
                this.varicosity.setDefaultItemId(cursorFeet.getInt(cursorFeet.getColumnIndex("varicosity")));
                this.varicosity.setShowHint(isPresentInSecondColumn(cursorFeetChanges,3));
                
                // Simple twin for varicosity, field id 3.
                this.varicositySimple = (aDialogButton)findViewById(R.id.btn_feet_varicosity_simple);
                this.varicositySimple.setItems(catalog.varicosityHeader, catalog.varicosityOptions);
                this.varicositySimple.setDefaultItemId(cursorFeet.getInt(cursorFeet.getColumnIndex("varicosity")));
                this.varicositySimple.setShowHint(isPresentInSecondColumn(cursorFeetChanges,3));
            	
                this.secondToe = (aDialogButton)feet.findViewById(R.id.btn_feet_second_finger);
                this.secondToe.setItems(catalog.secondToeHeader, catalog.secondToeOptions);
                // secondToe reads second_finger; bigToe below reads thumb.
                this.secondToe.setDefaultItemId(cursorFeet.getInt(cursorFeet.getColumnIndex("second_finger")));
                this.secondToe.setShowHint(isPresentInSecondColumn(cursorFeetChanges,4));
            	
                this.bigToe = (aDialogButton)feet.findViewById(R.id.btn_feet_thumb);
                this.bigToe.setItems(catalog.bigToeDetail, catalog.bigToeOptions);
                this.bigToe.setDefaultItemId(cursorFeet.getInt(cursorFeet.getColumnIndex("thumb")));
                this.bigToe.setShowHint(isPresentInSecondColumn(cursorFeetChanges,5));
            }   
            
            // KOGA 
            View skin = inflater.inflate(R.layout.include_dashboard_skin, null);
            // Skin group, id 12; no skin trait has a simple twin.
            aDashboardLayout skinLayout = (aDashboardLayout)skin.findViewById(R.id.dashboard_skin);
            TextView groupskin = (TextView)findViewById(R.id.skingroup);
            if(skinLayout.getVisibility() == View.VISIBLE)
                insertDashboardAfter(skin, groupskin);
            groupskin.setOnClickListener(new MomEditSkinToggleClickListener(this, skinLayout, skin, groupskin));
            Cursor cursorSkin = db.queryGroup("group_skin",familyId,1);
            Cursor cursorSkinChanges = db.queryChanges(familyId,0,12);
            if (cursorSkin.moveToFirst()) {
                if(isAbsentInFirstColumn(cursorSkinChanges,12) == false) {
                	groupskin.setBackgroundResource(R.drawable.btn_white_glossy);
                }

                this.skinColor = (aDialogButton)skin.findViewById(R.id.btn_skin_color);
                // Skin color uses the catalog's woman option list.
                this.skinColor.setItems(catalog.skinColorDetail, catalog.womanSkinColorOptions);
                this.skinColor.setDefaultItemId(cursorSkin.getInt(cursorSkin.getColumnIndex("color")));
                this.skinColor.setShowHint(isPresentInSecondColumn(cursorSkinChanges,3));
            	
                this.skinBlotch = (aDialogButton)skin.findViewById(R.id.btn_skin_blotch);
                this.skinBlotch.setItems(catalog.skinSpotsDetail, catalog.skinSpotsOptions);
                this.skinBlotch.setDefaultItemId(cursorSkin.getInt(cursorSkin.getColumnIndex("blotch")));
                this.skinBlotch.setShowHint(isPresentInSecondColumn(cursorSkinChanges,4));
            	
                this.sacrum = (aDialogButton)skin.findViewById(R.id.btn_skin_sacrum);
                this.sacrum.setItems(catalog.sacralSpotsDetail, catalog.sacralSpotsOptions);
                this.sacrum.setDefaultItemId(cursorSkin.getInt(cursorSkin.getColumnIndex("sacrum")));
                this.sacrum.setShowHint(isPresentInSecondColumn(cursorSkinChanges,5));
            	
                this.skinThickness = (aDialogButton)skin.findViewById(R.id.btn_skin_thickness_of_skin);
                this.skinThickness.setItems(catalog.skinThicknessHeader, catalog.skinThicknessOptions);
                this.skinThickness.setDefaultItemId(cursorSkin.getInt(cursorSkin.getColumnIndex("thickness_of_skin")));
                this.skinThickness.setShowHint(isPresentInSecondColumn(cursorSkinChanges,6));
            }             
            
            // KROV 
            View blood = inflater.inflate(R.layout.include_dashboard_blood, null);
            // Blood group, id 13.
            aDashboardLayout bloodLayout = (aDashboardLayout)blood.findViewById(R.id.dashboard_blood);
            TextView groupblood = (TextView)findViewById(R.id.bloodgroup);
            if(bloodLayout.getVisibility() == View.VISIBLE)
                insertDashboardAfter(blood, groupblood);
            groupblood.setOnClickListener(new MomEditBloodToggleClickListener(this, bloodLayout, blood, groupblood));
            Cursor cursorBlood = db.queryGroup("group_blood",familyId,1);
            Cursor cursorBloodChanges = db.queryChanges(familyId,0,13);
            if (cursorBlood.moveToFirst()) {
                if(isAbsentInFirstColumn(cursorBloodChanges,13) == false) {
                	groupblood.setBackgroundResource(R.drawable.btn_white_glossy);
                }

                this.bloodGroup = (aDialogButton)blood.findViewById(R.id.btn_blood_blood_group);
                this.bloodGroup.setItems(catalog.bloodGroupHeader, catalog.bloodGroupOptions);
                this.bloodGroup.setDefaultItemId(cursorBlood.getInt(cursorBlood.getColumnIndex("blood_group")));
                this.bloodGroup.setShowHint(isPresentInSecondColumn(cursorBloodChanges,3));
            	
                // Simple twin for blood group, field id 3; rhesus has no twin.
                this.bloodGroupSimple = (aDialogButton)findViewById(R.id.btn_blood_blood_group_simple);
                this.bloodGroupSimple.setItems(catalog.bloodGroupHeader, catalog.bloodGroupOptions);
                this.bloodGroupSimple.setDefaultItemId(cursorBlood.getInt(cursorBlood.getColumnIndex("blood_group")));
                this.bloodGroupSimple.setShowHint(isPresentInSecondColumn(cursorBloodChanges,3));
            	
                this.rhesus = (aDialogButton)blood.findViewById(R.id.btn_blood_rhesus);
                this.rhesus.setItems(catalog.rhesusHeader, catalog.rhesusOptions);
                this.rhesus.setDefaultItemId(cursorBlood.getInt(cursorBlood.getColumnIndex("rhesus")));
                this.rhesus.setShowHint(isPresentInSecondColumn(cursorBloodChanges,4));
            }
           
            // OBMEN VESHESTV 
            View metabolism = inflater.inflate(R.layout.include_dashboard_metabolism, null);
            // Metabolism group, id 14; it has no simple twins.
            aDashboardLayout metabolismLayout = (aDashboardLayout)metabolism.findViewById(R.id.dashboard_metabolism);
            TextView groupmetabolism = (TextView)findViewById(R.id.metabolismgroup);
            if(metabolismLayout.getVisibility() == View.VISIBLE)
                insertDashboardAfter(metabolism, groupmetabolism);
            groupmetabolism.setOnClickListener(new MomEditMetabolismToggleClickListener(this, metabolismLayout, metabolism, groupmetabolism));
            Cursor cursorMetabolism = db.queryGroup("group_metabolism", familyId, 1);
            Cursor cursorMetabolismChanges = db.queryChanges(familyId,0,14);
            if (cursorMetabolism.moveToFirst()) {
                if(isAbsentInFirstColumn(cursorMetabolismChanges,14) == false) {
                	groupmetabolism.setBackgroundResource(R.drawable.btn_white_glossy);
                }

                this.bitterTaste =(aDialogButton)metabolism.findViewById(R.id.btn_metabolism_bitter_taste);
                this.bitterTaste.setItems(catalog.bitterTasteHeader, catalog.bitterTasteOptions);
                this.bitterTaste.setDefaultItemId(cursorMetabolism.getInt(cursorMetabolism.getColumnIndex("bitter_taste")));
                this.bitterTaste.setShowHint(isPresentInSecondColumn(cursorMetabolismChanges,3));
            	
                this.saliva =(aDialogButton)metabolism.findViewById(R.id.btn_metabolism_saliva);
                this.saliva.setItems(catalog.salivaHeader, catalog.salivaOptions);
                this.saliva.setDefaultItemId(cursorMetabolism.getInt(cursorMetabolism.getColumnIndex("saliva")));
                this.saliva.setShowHint(isPresentInSecondColumn(cursorMetabolismChanges,4));
            	
                this.urine =(aDialogButton)metabolism.findViewById(R.id.btn_metabolism_urine);
                this.urine.setItems(catalog.urineHeader, catalog.urineOptions);
                this.urine.setDefaultItemId(cursorMetabolism.getInt(cursorMetabolism.getColumnIndex("urine")));
                this.urine.setShowHint(isPresentInSecondColumn(cursorMetabolismChanges,5));
            	
                this.obesityTendency =(aDialogButton)metabolism.findViewById(R.id.btn_metabolism_tendency_to_obesity);
                this.obesityTendency.setItems(catalog.obesityDetail, catalog.obesityOptions);
                this.obesityTendency.setDefaultItemId(cursorMetabolism.getInt(cursorMetabolism.getColumnIndex("tendency_to_obesity")));
                this.obesityTendency.setShowHint(isPresentInSecondColumn(cursorMetabolismChanges,6));
            }            
            
            // GENETICESKIE BOLEZNI 
            View hereditaryDiseases = inflater.inflate(R.layout.include_dashboard_hereditary_diseases, null);
            // Hereditary disease group, id 15.
            aDashboardLayout hereditaryDiseasesLayout = (aDashboardLayout)hereditaryDiseases.findViewById(R.id.dashboard_hereditary_diseases);
            TextView groupHereditaryDiseases = (TextView)findViewById(R.id.hereditary_diseasesgroup);
            if(hereditaryDiseasesLayout.getVisibility() == View.VISIBLE)
                insertDashboardAfter(hereditaryDiseases, groupHereditaryDiseases);
            groupHereditaryDiseases.setOnClickListener(new MomEditHereditaryDiseasesToggleClickListener(this, hereditaryDiseasesLayout, hereditaryDiseases, groupHereditaryDiseases));
            Cursor cursorHereditaryDiseases = db.queryGroup("group_hereditary_diseases", familyId, 1);
            Cursor cursorDadHereditaryDiseases = db.queryGroup("group_hereditary_diseases", familyId, 0);
            Cursor cursorDiseasesChanges = db.queryChanges(familyId,0,15);
            // Both rows are required, as for eyes and hair.
            if (cursorHereditaryDiseases.moveToFirst() && cursorDadHereditaryDiseases.moveToFirst()) {
                if(isAbsentInFirstColumn(cursorDiseasesChanges, 15) == false) {
                	groupHereditaryDiseases.setBackgroundResource(R.drawable.btn_white_glossy);
                }

                this.recessiveDiseases =(aDialogButton)hereditaryDiseases.findViewById(R.id.btn_hereditary_diseases_recessive);
                this.recessiveDiseases.setItems(catalog.recessiveDiseasesHeader, catalog.recessiveDiseasesOptions);
                this.recessiveDiseases.setDefaultItemId(cursorHereditaryDiseases.getInt(cursorHereditaryDiseases.getColumnIndex("diseases_recessive")));
                this.recessiveDiseases.setShowHint(isPresentInSecondColumn(cursorDiseasesChanges,3));
                // Both disease buttons receive the flag-0 row's value for the same column.
                this.recessiveDiseases.setShowOneitem(cursorDadHereditaryDiseases.getInt(cursorDadHereditaryDiseases.getColumnIndex("diseases_recessive")));
            	
                this.dominantDiseases =(aDialogButton)hereditaryDiseases.findViewById(R.id.btn_hereditary_diseases_dominant);
                this.dominantDiseases.setItems(catalog.dominantDiseasesHeader, catalog.dominantDiseasesOptions);
                this.dominantDiseases.setDefaultItemId(cursorHereditaryDiseases.getInt(cursorHereditaryDiseases.getColumnIndex("diseases_dominant")));
                this.dominantDiseases.setShowHint(isPresentInSecondColumn(cursorDiseasesChanges,4));
                this.dominantDiseases.setShowOneitem(cursorDadHereditaryDiseases.getInt(cursorDadHereditaryDiseases.getColumnIndex("diseases_dominant")));
            }   
          
            // Registered only after every button exists, so the listener never sees a half-built
            // screen.
            tabHost.setOnTabChangedListener(new MomEditTabChangeListener(this));
            
            // Every group's cursors have been read; they and then the connection are closed
            // before the assistant starts. onStop opens its own connection for saving.
            cursorMomEye.close(); cursorDadEye.close(); cursorChanges.close();
            // Each cursor opened above is closed here, including the flag-0 cursors for eye, hair
            // and diseases; a query added to any group needs its close added to this list.
            cursorMomMouth.close(); cursorMomMouthChanges.close();
            cursorFaceAndHead.close(); cursorFaceAndHeadChanges.close();
            cursorVoice.close(); cursorVoiceChanges.close();
            cursorGrowth.close(); cursorGrowthChanges.close();
            cursorNose.close(); cursorNoseChanges.close();
            cursorEars.close(); cursorEarsChanges.close();
            cursorHearing.close(); cursorHearingChanges.close();
            cursorMomHair.close(); cursorDadHair.close(); cursorHairChanges.close();
            cursorHands.close(); cursorHandsChanges.close();
            cursorFeet.close(); cursorFeetChanges.close();
            cursorSkin.close(); cursorSkinChanges.close();
            cursorBlood.close(); cursorBloodChanges.close();
            cursorMetabolism.close(); cursorMetabolismChanges.close();
            cursorHereditaryDiseases.close(); cursorDadHereditaryDiseases.close(); cursorDiseasesChanges.close();
            // If an exception is thrown earlier, the outer catch skips these closes along with
            // this one.
            db.close();
            // ПОМОЩНИК
            helpAssistant = new AssistantHelper(this);
            settings = new PreferencesStore(this);
            settings.load();
            // With showAssistant off there is no tip and no timer, which leaves reminderTimer null
            // for onStop and onRestart.
            if (settings.showAssistant == true){
            	// The same parentSex choice is made again for the help menu item.
            	if (parentSex == 0)
            		helpAssistant.showForSeconds(getString(R.string.assistent_select_add_info_dad),7);	
                else
                	helpAssistant.showForSeconds(getString(R.string.assistent_select_add_info_mom),7);	
                
            	reminderTimer = new Timer();
            	Handler hRemind = new Handler();
            	// The first run comes 80000 ms (80 s) after scheduling, then one every 60000 ms.
            	// The Handler is created on the main thread, where onCreate runs, and is handed to
            	// the task.
            	reminderTimer.schedule(new MomEditRefreshTimerTask(this,hRemind), 80000, 60000); // минута = 60000
            }
        } catch (Exception e) {
            // Any failure in building the screen is printed and the activity stays open in
            // whatever state was reached.
            e.printStackTrace();
        }
        
    }

    // На паузу
    @Override
    public void onPause() {
        // Nothing is saved here; saving happens in onStop.
        super.onPause();
    }

    // При возобновление
    @Override
    public void onResume() {
        super.onResume();
    }

    // Сохранение экрана
    @Override
    public void onSaveInstanceState(Bundle outState) {
    	// Put into the bundle before super is called. The button selections are not stored in the
    	// bundle; a recreated activity seeds its buttons from the database again.
    	outState.putString("ConfigChanged","true"); 
    	outState.putInt("FamilyId", familyId);
    	outState.putInt("ParentSex", parentSex);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestart() {
        // Runs when the activity comes back after onStop. reminderTimer being non-null shows the
        // assistant was enabled at creation, and showAssistant is rechecked against the loaded
        // settings.
        super.onRestart();
        // onStop cancelled the assistant's timer; a new one takes up the tips again.
        if (reminderTimer != null && settings.showAssistant == true) {
            reminderTimer = new Timer();
            // Same 80 s delay and 60 s period as at creation, with a new Handler created on the
            // main thread.
            reminderTimer.schedule(new MomEditRefreshTimerTask(this, new Handler()), 80000, 60000);
        }
    }

    // Выключение
    @Override
    protected void onStop() {
        // Kept null until saving starts, so the finally block knows whether a connection was
        // opened.
        ChildrenDatabase db = null;
        try {
        	// ПОМОЩНИК
        	if (reminderTimer != null && settings != null && settings.showAssistant == true) {
        		// cancel stops future runs of the reminder task, and purge drops the cancelled
        		// tasks from the timer's queue.
        		reminderTimer.cancel();
            	reminderTimer.purge();  
        	}	

            // eyeColor is set only after both eye rows were found, so a screen that failed to load
            // writes nothing.
            if (eyeColor != null) {
                ContentValues cv = new ContentValues();
                // создание источника данных
                db = new ChildrenDatabase();
                // A connection is opened only when there is something to save, and finally closes
                // it.
                db.open(this);

                // For each trait with a simple twin, the ternary tests getCurrentTabTag() ==
                // "tag1" and takes the simple button's value when it holds, otherwise the extended
                // button's.
                cv.put("color", (tabHost.getCurrentTabTag() == "tag1") ? eyeColorSimple.getSelectedItemId() : eyeColor.getSelectedItemId());
                cv.put("size", eyeSize.getSelectedItemId());
                cv.put("distance_between_eyes", eyeDistanceBetween.getSelectedItemId());
                cv.put("location_of_axis", eyeAxisLocation.getSelectedItemId());
                cv.put("upper_eyeilds", upperEyelids.getSelectedItemId());
                cv.put("eyelashes", eyelashes.getSelectedItemId());
                cv.put("diseases", eyeDiseases.getSelectedItemId());
                // Written under flag 1, the same flag the rows were read with in onCreate.
                db.updateGroupRow("group_eye",familyId,1,cv);
                // ContentValues is reused across groups; without clear, the next update would
                // carry this group's keys, such as size and color, into another table.
                cv.clear();
                
                // Each group is logged after its update, comparing the loaded default with the
                // selection for every field id in the same order onCreate used for hints.
                logChangedValue(db, 1, 3, (tabHost.getCurrentTabTag() == "tag1") ? eyeColorSimple.getDefaultItemId() : eyeColor.getDefaultItemId(), (tabHost.getCurrentTabTag() == "tag1") ? eyeColorSimple.getSelectedItemId() : eyeColor.getSelectedItemId());
                logChangedValue(db, 1, 4, eyeSize.getDefaultItemId(), eyeSize.getSelectedItemId());
                logChangedValue(db, 1, 5, eyeDistanceBetween.getDefaultItemId(), eyeDistanceBetween.getSelectedItemId());
                logChangedValue(db, 1, 6, eyeAxisLocation.getDefaultItemId(), eyeAxisLocation.getSelectedItemId());
                logChangedValue(db, 1, 7, upperEyelids.getDefaultItemId(), upperEyelids.getSelectedItemId());
                logChangedValue(db, 1, 8, eyelashes.getDefaultItemId(), eyelashes.getSelectedItemId());
                logChangedValue(db, 1, 9, eyeDiseases.getDefaultItemId(), eyeDiseases.getSelectedItemId());
                
                // Mouth values for group 2, with lips choosing between its simple and extended
                // buttons.
                cv.put("curl_language", curlLanguage.getSelectedItemId());
                cv.put("collapsing_language", collapsingLanguage.getSelectedItemId());
                cv.put("teeth_at_birth", teethAtBirth.getSelectedItemId());
                cv.put("buck_teeth", buckTeeth.getSelectedItemId());
                cv.put("incisors", incisors.getSelectedItemId());
                cv.put("caries", caries.getSelectedItemId());
                cv.put("lips", (tabHost.getCurrentTabTag() == "tag1") ? lipsSimple.getSelectedItemId() : lips.getSelectedItemId());
                cv.put("hapsburg_lip", hapsburgLip.getSelectedItemId());
                cv.put("size", mouthSize.getSelectedItemId());
                // Every group after the eyes assumes its buttons were set; a null one throws, and
                // the groups after it are neither written nor logged.
                db.updateGroupRow("group_mouth",familyId,1,cv);
                cv.clear();

                logChangedValue(db, 2, 3, curlLanguage.getDefaultItemId(), curlLanguage.getSelectedItemId());
                logChangedValue(db, 2, 4, collapsingLanguage.getDefaultItemId(), collapsingLanguage.getSelectedItemId());
                logChangedValue(db, 2, 5, teethAtBirth.getDefaultItemId(), teethAtBirth.getSelectedItemId());
                logChangedValue(db, 2, 6, buckTeeth.getDefaultItemId(), buckTeeth.getSelectedItemId());
                logChangedValue(db, 2, 7, incisors.getDefaultItemId(), incisors.getSelectedItemId());
                logChangedValue(db, 2, 8, caries.getDefaultItemId(), caries.getSelectedItemId());
                logChangedValue(db, 2, 9, (tabHost.getCurrentTabTag() == "tag1") ? lipsSimple.getDefaultItemId():lips.getDefaultItemId(), (tabHost.getCurrentTabTag() == "tag1") ? lipsSimple.getSelectedItemId(): lips.getSelectedItemId());
                logChangedValue(db, 2, 10, hapsburgLip.getDefaultItemId(), hapsburgLip.getSelectedItemId());
                logChangedValue(db, 2, 11, mouthSize.getDefaultItemId(), mouthSize.getSelectedItemId());

                // Face and head values for group 3; skull shape and freckles each choose between
                // twins.
                cv.put("skull_shape", (tabHost.getCurrentTabTag() == "tag1") ? skullShapeSimple.getSelectedItemId() : skullShape.getSelectedItemId());
                cv.put("chin", chin.getSelectedItemId());
                cv.put("dimple_on_chin", dimpleOnChin.getSelectedItemId());
                cv.put("cheeks", cheeks.getSelectedItemId());
                cv.put("cheekbones", cheekbones.getSelectedItemId());
                cv.put("freckles", (tabHost.getCurrentTabTag() == "tag1") ? frecklesSimple.getSelectedItemId() : freckles.getSelectedItemId());
                cv.put("chin_length", chinLength.getSelectedItemId());
                cv.put("width_of_chin", chinWidth.getSelectedItemId());
                db.updateGroupRow("group_face_and_head",familyId,1,cv);
                cv.clear();
                
                logChangedValue(db, 3, 3,(tabHost.getCurrentTabTag() == "tag1") ? skullShapeSimple.getDefaultItemId() : skullShape.getDefaultItemId(), (tabHost.getCurrentTabTag() == "tag1") ? skullShapeSimple.getSelectedItemId(): skullShape.getSelectedItemId());
                logChangedValue(db, 3, 4, chin.getDefaultItemId(), chin.getSelectedItemId());
                logChangedValue(db, 3, 5, dimpleOnChin.getDefaultItemId(), dimpleOnChin.getSelectedItemId());
                logChangedValue(db, 3, 6, cheeks.getDefaultItemId(), cheeks.getSelectedItemId());
                logChangedValue(db, 3, 7, cheekbones.getDefaultItemId(), cheekbones.getSelectedItemId());
                logChangedValue(db, 3, 8, (tabHost.getCurrentTabTag() == "tag1") ? frecklesSimple.getDefaultItemId():freckles.getDefaultItemId(), (tabHost.getCurrentTabTag() == "tag1") ? frecklesSimple.getSelectedItemId() : freckles.getSelectedItemId());
                logChangedValue(db, 3, 9, chinLength.getDefaultItemId(), chinLength.getSelectedItemId());
                logChangedValue(db, 3, 10, chinWidth.getDefaultItemId(), chinWidth.getSelectedItemId());

                // Voice has one field, chosen between its twins by the same tab test.
                cv.put("voice", (tabHost.getCurrentTabTag() == "tag1") ? voiceSimple.getSelectedItemId() : voice.getSelectedItemId());
                db.updateGroupRow("group_voice",familyId,1,cv);
                cv.clear();
            
                logChangedValue(db, 4, 3, (tabHost.getCurrentTabTag() == "tag1") ? voiceSimple.getDefaultItemId() : voice.getDefaultItemId(), (tabHost.getCurrentTabTag() == "tag1") ? voiceSimple.getSelectedItemId() : voice.getSelectedItemId());
               
                // Growth has no twin, so the extended button is always read.
                cv.put("growth", growth.getSelectedItemId());
                db.updateGroupRow("group_growth",familyId,1,cv);
                cv.clear();
            
                logChangedValue(db, 5, 3, growth.getDefaultItemId(), growth.getSelectedItemId());
                
                // Nose values for group 6; only size chooses between twins.
                cv.put("size", (tabHost.getCurrentTabTag() == "tag1") ? noseSizeSimple.getSelectedItemId() : noseSize.getSelectedItemId());
                cv.put("proportions", noseProportions.getSelectedItemId());
                cv.put("bridge_size", noseBridgeSize.getSelectedItemId());
                cv.put("curvature_of_nose", noseCurvature.getSelectedItemId());
                cv.put("tip_of_nose", noseTip.getSelectedItemId());
                cv.put("nostrils", nostrils.getSelectedItemId());
                db.updateGroupRow("group_nose",familyId,1,cv);
                cv.clear();

                logChangedValue(db, 6, 3, (tabHost.getCurrentTabTag() == "tag1") ? noseSizeSimple.getDefaultItemId() : noseSize.getDefaultItemId(), (tabHost.getCurrentTabTag() == "tag1") ? noseSizeSimple.getSelectedItemId() : noseSize.getSelectedItemId());
                logChangedValue(db, 6, 4, noseProportions.getDefaultItemId(), noseProportions.getSelectedItemId());
                logChangedValue(db, 6, 5, noseBridgeSize.getDefaultItemId(), noseBridgeSize.getSelectedItemId());
                logChangedValue(db, 6, 6, noseCurvature.getDefaultItemId(), noseCurvature.getSelectedItemId());
                logChangedValue(db, 6, 7, noseTip.getDefaultItemId(), noseTip.getSelectedItemId());
                logChangedValue(db, 6, 8, nostrils.getDefaultItemId(), nostrils.getSelectedItemId());
                
                // Ear values for group 7; only lop ears chooses between twins.
                cv.put("earflap", earFlap.getSelectedItemId());
                cv.put("sharp_tip", earSharpTip.getSelectedItemId());
                cv.put("lop_eared", (tabHost.getCurrentTabTag() == "tag1") ? earLopEaredSimple.getSelectedItemId() : earLopEared.getSelectedItemId());
                db.updateGroupRow("group_ears",familyId,1,cv);
                cv.clear();

                logChangedValue(db, 7, 3, earFlap.getDefaultItemId(), earFlap.getSelectedItemId());
                logChangedValue(db, 7, 4, earSharpTip.getDefaultItemId(), earSharpTip.getSelectedItemId());
                logChangedValue(db, 7, 5, (tabHost.getCurrentTabTag() == "tag1") ? earLopEaredSimple.getDefaultItemId() : earLopEared.getDefaultItemId(), (tabHost.getCurrentTabTag() == "tag1") ? earLopEaredSimple.getSelectedItemId() : earLopEared.getSelectedItemId());

                // Hearing values for group 8; quality chooses between twins, ability does not.
                cv.put("quality_of_hearing", (tabHost.getCurrentTabTag() == "tag1") ? hearingQualitySimple.getSelectedItemId() : hearingQuality.getSelectedItemId());
                cv.put("ability_to_hear", hearingAbility.getSelectedItemId());
                db.updateGroupRow("group_hearing",familyId,1,cv);
                cv.clear();

                logChangedValue(db, 8, 3, (tabHost.getCurrentTabTag() == "tag1") ? hearingQualitySimple.getDefaultItemId() : hearingQuality.getDefaultItemId(), (tabHost.getCurrentTabTag() == "tag1") ? hearingQualitySimple.getSelectedItemId() : hearingQuality.getSelectedItemId());
                logChangedValue(db, 8, 4, hearingAbility.getDefaultItemId(), hearingAbility.getSelectedItemId());
                
                // Hair values for group 9; color and auburn both choose between twins.
                cv.put("color", (tabHost.getCurrentTabTag() == "tag1") ? hairColorSimple.getSelectedItemId() : hairColor.getSelectedItemId());
                cv.put("auburn", (tabHost.getCurrentTabTag() == "tag1") ? hairAuburnSimple.getSelectedItemId() : hairAuburn.getSelectedItemId());
                cv.put("\u0441olor_eyebrow", eyebrowColor.getSelectedItemId());
                cv.put("composition_of_hair", hairComposition.getSelectedItemId());
                cv.put("hairiness", hairiness.getSelectedItemId());
                cv.put("deviations", hairDeviations.getSelectedItemId());
                db.updateGroupRow("group_hair",familyId,1,cv);
                cv.clear();

                logChangedValue(db, 9, 3, (tabHost.getCurrentTabTag() == "tag1") ? hairColorSimple.getDefaultItemId() : hairColor.getDefaultItemId(), (tabHost.getCurrentTabTag() == "tag1") ? hairColorSimple.getSelectedItemId() : hairColor.getSelectedItemId());
                logChangedValue(db, 9, 4, (tabHost.getCurrentTabTag() == "tag1") ? hairAuburnSimple.getDefaultItemId() : hairAuburn.getDefaultItemId(), (tabHost.getCurrentTabTag() == "tag1") ? hairAuburnSimple.getSelectedItemId() : hairAuburn.getSelectedItemId());
                logChangedValue(db, 9, 5, eyebrowColor.getDefaultItemId(), eyebrowColor.getSelectedItemId());
                logChangedValue(db, 9, 6, hairComposition.getDefaultItemId(), hairComposition.getSelectedItemId());
                logChangedValue(db, 9, 7, hairiness.getDefaultItemId(), hairiness.getSelectedItemId());
                logChangedValue(db, 9, 8, hairDeviations.getDefaultItemId(), hairDeviations.getSelectedItemId());

                // Hand values for group 10; active arm chooses between twins.
                cv.put("active_arm", (tabHost.getCurrentTabTag() == "tag1") ? activeArmSimple.getSelectedItemId() : activeArm.getSelectedItemId());
                cv.put("index_finger", indexFinger.getSelectedItemId());
                cv.put("building_a_finger", buildingFinger.getSelectedItemId());
                cv.put("nails", nails.getSelectedItemId());
                cv.put("patterns", handPatterns.getSelectedItemId());
                db.updateGroupRow("group_hands",familyId,1,cv);
                cv.clear();

                logChangedValue(db, 10, 3, (tabHost.getCurrentTabTag() == "tag1") ? activeArmSimple.getDefaultItemId() : activeArm.getDefaultItemId(), (tabHost.getCurrentTabTag() == "tag1") ? activeArmSimple.getSelectedItemId() : activeArm.getSelectedItemId());
                logChangedValue(db, 10, 4, indexFinger.getDefaultItemId(), indexFinger.getSelectedItemId());
                logChangedValue(db, 10, 5, buildingFinger.getDefaultItemId(), buildingFinger.getSelectedItemId());
                logChangedValue(db, 10, 6, nails.getDefaultItemId(), nails.getSelectedItemId());
                logChangedValue(db, 10, 7, handPatterns.getDefaultItemId(), handPatterns.getSelectedItemId());

                // Foot values for group 11; varicosity chooses between twins.
                cv.put("varicosity", (tabHost.getCurrentTabTag() == "tag1") ? varicositySimple.getSelectedItemId() : varicosity.getSelectedItemId());
                cv.put("second_finger", secondToe.getSelectedItemId());
                cv.put("thumb", bigToe.getSelectedItemId());
                db.updateGroupRow("group_feet",familyId,1,cv);
                cv.clear();

                logChangedValue(db, 11, 3, (tabHost.getCurrentTabTag() == "tag1") ? varicositySimple.getDefaultItemId() : varicosity.getDefaultItemId(), (tabHost.getCurrentTabTag() == "tag1") ? varicositySimple.getSelectedItemId() : varicosity.getSelectedItemId());
                logChangedValue(db, 11, 4, secondToe.getDefaultItemId(), secondToe.getSelectedItemId());
                logChangedValue(db, 11, 5, bigToe.getDefaultItemId(), bigToe.getSelectedItemId());
                
                // Skin values for group 12, all from the extended buttons.
                cv.put("color", skinColor.getSelectedItemId());
                cv.put("blotch", skinBlotch.getSelectedItemId());
                cv.put("sacrum", sacrum.getSelectedItemId());
                cv.put("thickness_of_skin", skinThickness.getSelectedItemId());
                db.updateGroupRow("group_skin",familyId,1,cv);
                cv.clear();
                
                logChangedValue(db, 12, 3, skinColor.getDefaultItemId(), skinColor.getSelectedItemId());
                logChangedValue(db, 12, 4, skinBlotch.getDefaultItemId(), skinBlotch.getSelectedItemId());
                logChangedValue(db, 12, 5, sacrum.getDefaultItemId(), sacrum.getSelectedItemId());
                logChangedValue(db, 12, 6, skinThickness.getDefaultItemId(), skinThickness.getSelectedItemId());
                
                // Blood values for group 13; blood group chooses between twins, rhesus does not.
                cv.put("blood_group", (tabHost.getCurrentTabTag() == "tag1") ? bloodGroupSimple.getSelectedItemId() : bloodGroup.getSelectedItemId());
                cv.put("rhesus", rhesus.getSelectedItemId());
                db.updateGroupRow("group_blood",familyId,1,cv);
                cv.clear();
                 
                logChangedValue(db, 13, 3, (tabHost.getCurrentTabTag() == "tag1") ? bloodGroupSimple.getDefaultItemId() : bloodGroup.getDefaultItemId(), (tabHost.getCurrentTabTag() == "tag1") ? bloodGroupSimple.getSelectedItemId() : bloodGroup.getSelectedItemId());
                logChangedValue(db, 13, 4, rhesus.getDefaultItemId(), rhesus.getSelectedItemId());
                
                // Metabolism values for group 14, all from the extended buttons.
                cv.put("bitter_taste", bitterTaste.getSelectedItemId());
                cv.put("saliva", saliva.getSelectedItemId());
                cv.put("urine", urine.getSelectedItemId());
                cv.put("tendency_to_obesity", obesityTendency.getSelectedItemId());
                db.updateGroupRow("group_metabolism",familyId,1,cv);
                cv.clear();

                logChangedValue(db, 14, 3, bitterTaste.getDefaultItemId(), bitterTaste.getSelectedItemId());
                logChangedValue(db, 14, 4, saliva.getDefaultItemId(), saliva.getSelectedItemId());
                logChangedValue(db, 14, 5, urine.getDefaultItemId(), urine.getSelectedItemId());
                logChangedValue(db, 14, 6, obesityTendency.getDefaultItemId(), obesityTendency.getSelectedItemId());
                
                // Only the selections are written; the flag-0 values passed through setShowOneitem
                // are not saved here.
                cv.put("diseases_recessive", recessiveDiseases.getSelectedItemId());
                cv.put("diseases_dominant", dominantDiseases.getSelectedItemId());
                db.updateGroupRow("group_hereditary_diseases",familyId,1,cv);
                cv.clear();

                logChangedValue(db, 15, 3, recessiveDiseases.getDefaultItemId(), recessiveDiseases.getSelectedItemId());
                // Once every group has been written and logged, deleteChanges is called with this
                // family and 0. It is skipped if any earlier step threw.
                logChangedValue(db, 15, 4, dominantDiseases.getDefaultItemId(), dominantDiseases.getSelectedItemId());

                // удаляем наблюдения этой семьи
                db.deleteChanges(familyId,0);
            }
        } catch (Exception e) {
            // A failure part-way leaves the groups already written in place; the rest of the save
            // is lost.
            e.printStackTrace();
        } finally {
            // The connection is closed whether the save succeeded or an exception ended it.
            if (db != null) db.close();
        }
    	// Called after the save, so the activity's own stop work runs last.
    	super.onStop();
	}
    
    /**
     * Inflates the mom_edit menu, which carries the help item handled below.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.mom_edit, menu);
        // Returning true makes the menu shown.
        return true;
    }

    /**
     * Calls finalize on the assistant directly. Object.finalize declares Throwable, hence the
     * second catch; a null helpAssistant ends in the first catch.
     */
    @Override
    protected void onDestroy() {   	
    	// ПОМОЩНИК
    	try {
    		helpAssistant.finalize();
    	}
    	catch (Exception e) {
            e.printStackTrace();
        }
    	catch (Throwable th) {
    		th.printStackTrace();
    	}
    	// Runs even when finalize failed, since both catches only print.
    	super.onDestroy();
    }
    
    /**
     * Routes menu clicks; only the help item is handled here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
        // Shows the same tip as at creation, chosen by parentSex, whether or not showAssistant is
        // set.
        case R.id.action_show_help: 
            {
            if (parentSex == 0)
        		helpAssistant.showForSeconds(getString(R.string.assistent_select_add_info_dad),7);	
            else
            	helpAssistant.showForSeconds(getString(R.string.assistent_select_add_info_mom),7);	
            
        	// true marks the click as consumed.
        	return true;
            }
        default:
            // Every other item goes to the base class.
            return super.onOptionsItemSelected(item);
        }
    }
}
