/*
 * Defines and manages the SQLite schema of ourschildren.db at version 1. On first creation it
 * builds twenty tables: a family list, fifteen group_ tables of integer trait codes tagged with
 * parent and sex, a changes table, two results tables that hold one text value per group or per
 * parent, and a Premium table. On an upgrade it drops every table, clears the saved quick-load
 * family in PreferencesStore, and rebuilds the schema through onCreate, so all stored rows are
 * lost. Callers get the family table name from getFamilyTableName instead of repeating it.
 */
package com.valbetor.ourschildren;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class FamilyDbHelper extends SQLiteOpenHelper {
	/**
	 * One row per saved family, with an AUTOINCREMENT id, a bigint timestamp, a sex code, and text
	 * title and save columns.
	 */
	private final String createFamilyListTable = "create table familylist(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,timestamp bigint,sex int,title text,save text)";
    /**
     * Every group_ table follows the same layout: an autoincrement id, then parent and sex ints,
     * then one int column per trait. All of these ints default to 0, so a row inserted with only
     * some columns set still has a code for each trait.
     */
    private final String createGroupEyeTable = "create table group_eye(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,parent int DEFAULT 0,sex int DEFAULT 0"
    		+ ",color int DEFAULT 0,size int DEFAULT 0,distance_between_eyes int DEFAULT 0,location_of_axis int DEFAULT 0"
    		+ ",upper_eyeilds int DEFAULT 0,eyelashes int DEFAULT 0,diseases int DEFAULT 0)";
    private final String createGroupMouthTable = "create table group_mouth(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,parent int DEFAULT 0,sex int DEFAULT 0"
    		+ ",curl_language int DEFAULT 0,collapsing_language int DEFAULT 0,teeth_at_birth int DEFAULT 0,buck_teeth int DEFAULT 0,incisors int DEFAULT 0"
    		+ ",caries int DEFAULT 0,lips int DEFAULT 0,hapsburg_lip int DEFAULT 0,size int DEFAULT 0)";
    private final String createGroupFaceAndHeadTable = "create table group_face_and_head(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,parent int DEFAULT 0,sex int DEFAULT 0"
    		+ ",skull_shape int DEFAULT 0,chin int DEFAULT 0,dimple_on_chin int DEFAULT 0,cheeks int DEFAULT 0,cheekbones int DEFAULT 0"
    		+ ",freckles int DEFAULT 0,chin_length int DEFAULT 0,width_of_chin int DEFAULT 0)";
    private final String createGroupVoiceTable = "create table group_voice(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,parent int DEFAULT 0,sex int DEFAULT 0"
    		+ ",voice int DEFAULT 0)";
    private final String createGroupGrowthTable = "create table group_growth(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,parent int DEFAULT 0,sex int DEFAULT 0"
    		+ ",growth int DEFAULT 0)";
    private final String createGroupNoseTable = "create table group_nose(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,parent int DEFAULT 0,sex int DEFAULT 0"
    		+ ",size int DEFAULT 0,proportions int DEFAULT 0,bridge_size int DEFAULT 0,curvature_of_nose int DEFAULT 0"
    		+ ",tip_of_nose int DEFAULT 0,nostrils int DEFAULT 0)";
    private final String createGroupEarsTable = "create table group_ears(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,parent int DEFAULT 0,sex int DEFAULT 0"
    		+ ",earflap int DEFAULT 0,sharp_tip int DEFAULT 0,lop_eared int DEFAULT 0)";
    private final String createGroupHearingTable = "create table group_hearing(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,parent int DEFAULT 0,sex int DEFAULT 0"
    		+ ",quality_of_hearing int DEFAULT 0,ability_to_hear int DEFAULT 0)";
    private final String createGroupHairTable = "create table group_hair(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL"
    		+ ",parent int DEFAULT 0,sex int DEFAULT 0,color int DEFAULT 0,auburn int DEFAULT 0,\u0441olor_eyebrow int DEFAULT 0"
    		+ ",composition_of_hair int DEFAULT 0,hairiness int DEFAULT 0,deviations int DEFAULT 0)";
    private final String createGroupHandsTable = "create table group_hands(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,parent int DEFAULT 0,sex int DEFAULT 0"
    		+ ",active_arm int DEFAULT 0,index_finger int DEFAULT 0,building_a_finger int DEFAULT 0,nails int DEFAULT 0"
    		+ ",patterns int DEFAULT 0)";
    private final String createGroupFeetTable = "create table group_feet(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,parent int DEFAULT 0,sex int DEFAULT 0"
    		+ ",varicosity int DEFAULT 0,second_finger int DEFAULT 0,thumb int DEFAULT 0)";
    private final String createGroupSkinTable = "create table group_skin(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,parent int DEFAULT 0,sex int DEFAULT 0"
    		+ ",color int DEFAULT 0,blotch int DEFAULT 0,sacrum int DEFAULT 0,thickness_of_skin int DEFAULT 0)";
    private final String createGroupBloodTable = "create table group_blood(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,parent int DEFAULT 0,sex int DEFAULT 0"
    		+ ",blood_group int DEFAULT 0,rhesus int DEFAULT 0)";
    private final String createGroupMetabolismTable = "create table group_metabolism(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,parent int DEFAULT 0,sex int DEFAULT 0"
    		+ ",bitter_taste int DEFAULT 0,saliva int DEFAULT 0,urine int DEFAULT 0,tendency_to_obesity int DEFAULT 0)";
    private final String createGroupHereditaryDiseasesTable = "create table group_hereditary_diseases(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,parent int DEFAULT 0,sex int DEFAULT 0"
    		+ ",diseases_recessive int DEFAULT 0,diseases_dominant int DEFAULT 0)";
    /**
     * Unlike the other tables, changes has no id or primary key, so the schema does not stop two
     * identical rows. Each row holds parent, sex, group_sign and sign ints, all defaulting to 0.
     */
    private final String createChangesTable = "create table changes(parent int DEFAULT 0,sex int DEFAULT 0,group_sign int DEFAULT 0,sign int DEFAULT 0)";
    /**
     * Each results row holds parentsex, sex and yoursex codes, plus one NOT NULL text column named
     * after each group table. Every one of those columns has a default, so an insert that omits a
     * group still succeeds.
     */
    private final String createResultsTable = "create table results(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,parentsex int DEFAULT 0,sex int DEFAULT 0"
    		+ ",yoursex int DEFAULT 0,timestamp bigint,title text,group_eye text NOT NULL DEFAULT  ''"
    		+ ",group_mouth text NOT NULL DEFAULT  '',group_face_and_head text NOT NULL DEFAULT  '',group_voice text NOT NULL DEFAULT  ''"
    		+ ",group_growth text NOT NULL DEFAULT  '',group_nose text NOT NULL DEFAULT  '',group_ears text NOT NULL DEFAULT  ''"
    		+ ",group_hearing text NOT NULL DEFAULT  '',group_hair text NOT NULL DEFAULT  '',group_hands text NOT NULL DEFAULT  ''"
    		+ ",group_feet text NOT NULL DEFAULT  '',group_skin text NOT NULL DEFAULT  '',group_blood text NOT NULL DEFAULT  ''"
    		+ ",group_metabolism text NOT NULL DEFAULT '',group_hereditary_diseases text NOT NULL DEFAULT  '')";
    /**
     * The results_free table keeps one NOT NULL text column for each parent instead of one column
     * per group.
     */
    private final String createResultsFreeTable = "create table results_free(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,title text,sex int DEFAULT 0"
    		+ ",parentsex int DEFAULT 0,results_dad text NOT NULL DEFAULT  ''," + "results_mom text NOT NULL DEFAULT  '')";
    /**
     * Premium has a single text column named key and no id or primary key.
     */
    private final String createPremiumTable = "create table Premium(key text NOT NULL DEFAULT '')";
    
    /**
     * Kept for onUpgrade, which needs a Context to open PreferencesStore.
     */
    Context context = null;
    final ChildrenDatabase controller;       
    
    public FamilyDbHelper (ChildrenDatabase ctrl, Context c) {
      // Opens ourschildren.db with the default cursor factory. The version 1 passed here is
      // compared with the stored version to decide whether onCreate or onUpgrade runs.
      super(c, "ourschildren.db", null, 1);
      controller = ctrl;      
      context = c; 
    }

   /**
    * Must match the table name in createFamilyListTable, so the two change together.
    */
   public String getFamilyTableName() {
      return "familylist";
    }  

    @Override
    public void onCreate(SQLiteDatabase db) {
      // SQLiteOpenHelper runs onCreate inside a transaction, so if any statement throws, none of
      // the tables created before it remain.
      db.execSQL(createFamilyListTable);
      db.execSQL(createGroupEyeTable);
      db.execSQL(createGroupMouthTable);
      db.execSQL(createGroupFaceAndHeadTable);
      db.execSQL(createGroupVoiceTable);
      db.execSQL(createGroupGrowthTable);
      db.execSQL(createGroupNoseTable);
      db.execSQL(createGroupEarsTable);
      db.execSQL(createGroupHearingTable);
      db.execSQL(createGroupHairTable);
      db.execSQL(createGroupHandsTable);
      db.execSQL(createGroupFeetTable);
      db.execSQL(createGroupSkinTable);
      db.execSQL(createGroupBloodTable);
      db.execSQL(createGroupMetabolismTable);
      db.execSQL(createGroupHereditaryDiseasesTable);
      db.execSQL(createChangesTable);
      db.execSQL(createResultsTable);
      db.execSQL(createResultsFreeTable);
      db.execSQL(createPremiumTable);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    	// IF EXISTS lets this run even when some tables are absent. The list must name every table
    	// that onCreate builds, or a leftover table would make its create statement fail because
    	// the table already exists.
    	db.execSQL("DROP TABLE IF EXISTS familylist");
    	db.execSQL("DROP TABLE IF EXISTS group_eye");
    	db.execSQL("DROP TABLE IF EXISTS group_mouth");
    	db.execSQL("DROP TABLE IF EXISTS group_face_and_head");
    	db.execSQL("DROP TABLE IF EXISTS group_voice");
    	db.execSQL("DROP TABLE IF EXISTS group_growth");
    	db.execSQL("DROP TABLE IF EXISTS group_nose");
    	db.execSQL("DROP TABLE IF EXISTS group_ears");
    	db.execSQL("DROP TABLE IF EXISTS group_hearing");
    	db.execSQL("DROP TABLE IF EXISTS group_hair");
    	db.execSQL("DROP TABLE IF EXISTS group_hands");
    	db.execSQL("DROP TABLE IF EXISTS group_feet");
    	db.execSQL("DROP TABLE IF EXISTS group_skin");
    	db.execSQL("DROP TABLE IF EXISTS group_blood");
        db.execSQL("DROP TABLE IF EXISTS group_metabolism");
        db.execSQL("DROP TABLE IF EXISTS group_hereditary_diseases");
    	db.execSQL("DROP TABLE IF EXISTS results");
    	db.execSQL("DROP TABLE IF EXISTS results_free");
    	db.execSQL("DROP TABLE IF EXISTS changes");
    	db.execSQL("DROP TABLE IF EXISTS Premium");
    	
    	// the stored family no longer exists after the tables are dropped
    	PreferencesStore ps;
    	ps = new PreferencesStore(context);
    	ps.load();
    	// AUTOINCREMENT ids start at 1, so -1 cannot match any row of the rebuilt familylist
    	// table.
    	ps.quickLoadId = -1;
    	ps.save();
    	
        // Rebuilding after the drops leaves the same schema as a fresh install, with every table
        // empty.
        onCreate(db);
    }    
}
