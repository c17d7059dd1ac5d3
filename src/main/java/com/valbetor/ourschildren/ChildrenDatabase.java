/*
 * Stores family records in SQLite: each record has a row in the family table and, in each of
 * fifteen trait-group tables, one row per sex (0 and 1), linked through a parent column. A change
 * log, a results table and a free-results table sit beside them. open must run first, because
 * every method queries the database it obtains. insertRecord and duplicateRecord insert the family
 * row, find its id as the row with the newest timestamp, and key the group rows with that id.
 * deleteRecord removes those rows the same way, and all three keep the cached recordCount current.
 * Group rows are read back as cursors, or by getSignsSummary as a string of integers split by
 * commas and colons.
 */
package com.valbetor.ourschildren;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class ChildrenDatabase {
	/**
	 * helper, database and context stay null until open runs. The helper also supplies the family
	 * table name, which the queries use instead of familyTable.
	 */
	FamilyDbHelper helper;
	SQLiteDatabase database;
	Context context;

	public final String familyTable = "familylist";

	/**
	 * Глаза
	 */
	public final String eyeGroupTable = "group_eye";

	/**
	 * Рот
	 */
	public final String mouthGroupTable = "group_mouth";

	/**
	 * Лицо и голова
	 */
	public final String faceAndHeadGroupTable = "group_face_and_head";

	/**
	 * Голос
	 */
	public final String voiceGroupTable = "group_voice";

	/**
	 * Рост
	 */
	public final String growthGroupTable = "group_growth";

	/**
	 * Нос
	 */
	public final String noseGroupTable = "group_nose";

	/**
	 * Уши
	 */
	public final String earsGroupTable = "group_ears";

	/**
	 * Слух
	 */
	public final String hearingGroupTable = "group_hearing";

	/**
	 * Волосы
	 */
	public final String hairGroupTable = "group_hair";

	/**
	 * Кисти рук
	 */
	public final String handsGroupTable = "group_hands";

	/**
	 * Стопы
	 */
	public final String feetGroupTable = "group_feet";

	/**
	 * Кожа
	 */
	public final String skinGroupTable = "group_skin";

	/**
	 * Группа крови
	 */
	public final String bloodGroupTable = "group_blood";

	/**
	 * Обмен веществ
	 */
	public final String metabolismGroupTable = "group_metabolism";

	/**
	 * Наследственные заболевания
	 */
	public final String hereditaryDiseasesGroupTable =
			"group_hereditary_diseases";

	/**
	 * Change log keyed by parent, sex and group_sign. deleteRecord and deleteChanges clear rows
	 * from it, but duplicateRecord does not copy them.
	 */
	public final String changesTable = "changes";
	/**
	 * Only queryResultByTimestamp reads this table, and nothing here inserts into it or deletes
	 * from it, so deleteRecord leaves its rows in place.
	 */
	public final String resultsTable = "results";
	/**
	 * saveFreeResult and updateFreeResults write it; getFreeResults, queryFreeResults and
	 * isFreeResultEmpty read it. Those queries spell the table name directly rather than using
	 * this field.
	 */
	public final String resultsFreeTable = "results_free";

	public final String premiumTable = "Premium";

	/**
	 * Joins every column of the first row as integers with commas, e.g. values 3, 0, 7 give
	 * "3,0,7". Text columns are read through getInt too. An empty cursor gives "". The cursor is
	 * closed.
	 */
	private String formatFirstRow(Cursor cursor) {
		// moveToFirst fails on an empty cursor, which is what a group query returns when no row
		// has this parent and sex.
		if (!cursor.moveToFirst()) {
			cursor.close();
			return "";
		}
		String result = "";
		for (int j = 0; j < cursor.getColumnCount(); j++) {
			// Only the last column gets no trailing comma, so three columns give two commas.
			if (j != cursor.getColumnCount() - 1)
				result += String.valueOf(cursor.getInt(j)) + ",";
			else result += String.valueOf(cursor.getInt(j));
		}
		cursor.close();
		return result;
	}

	public void updateFreeResults(ContentValues values) {
		// A null where clause applies the update to every row of results_free, not to one chosen
		// row.
		database.update("results_free", values, null, null);
	}

	/**
	 * True only when in each of the fifteen group tables both rows of this family (sex 0 and 1)
	 * have all listed sign columns 0; the first table where a parent has a sign returns false and
	 * stops the checks. Each cursor is closed once counted.
	 */
	public boolean hasDefaultGroups(int parent) {
		// Each query must return both rows of the family, one per sex, as insertRecord creates
		// them. If only the sex 0 row has all zeros, the count is 1 and the method returns false
		// here.
		if (countRows(database.rawQuery("select id from group_eye where parent=" + parent +
				" and color=0" +
				" and size=0" +
				" and distance_between_eyes=0" +
				" and location_of_axis=0" +
				" and upper_eyeilds=0" +
				" and eyelashes=0" +
				" and diseases = 0", null)) < 2)
			return false;

		if (countRows(database.rawQuery("select id from group_mouth where parent=" + parent +
				" and curl_language = 0" +
				" and collapsing_language = 0" +
				" and teeth_at_birth = 0" +
				" and buck_teeth = 0" +
				" and incisors = 0" +
				" and caries =0" +
				" and lips = 0" +
				" and hapsburg_lip = 0" +
				" and size = 0", null)) < 2)
			return false;

		if (countRows(database.rawQuery("select id from group_face_and_head where parent=" + parent +
				" and skull_shape = 0" +
				" and chin = 0" +
				" and dimple_on_chin = 0" +
				" and cheeks = 0" +
				" and cheekbones = 0" +
				" and freckles = 0" +
				" and chin_length = 0" +
				" and width_of_chin = 0", null)) < 2)
			return false;

		if (countRows(database.rawQuery("select id from group_voice where parent=" + parent +
				" and voice = 0", null)) < 2)
			return false;

		if (countRows(database.rawQuery("select id from group_growth where parent=" + parent +
				" and growth = 0", null)) < 2)
			return false;

		if (countRows(database.rawQuery("select id from group_nose where parent=" + parent +
				" and size = 0" +
				" and proportions = 0" +
				" and bridge_size = 0" +
				" and curvature_of_nose = 0" +
				" and tip_of_nose = 0" +
				" and nostrils = 0", null)) < 2)
			return false;

		if (countRows(database.rawQuery("select id from group_ears where parent=" + parent +
				" and earflap = 0" +
				" and sharp_tip =0" +
				" and lop_eared = 0", null)) < 2)
			return false;

		if (countRows(database.rawQuery("select id from group_hearing where parent=" + parent +
				" and quality_of_hearing = 0" +
				" and ability_to_hear = 0", null)) < 2)
			return false;

		if (countRows(database.rawQuery("select id from group_hair where parent=" + parent +
				" and color = 0" +
				" and auburn = 0" +
				" and \u0441olor_eyebrow = 0" +
				" and composition_of_hair = 0" +
				" and hairiness = 0" +
				" and deviations = 0", null)) < 2)
			return false;

		if (countRows(database.rawQuery("select id from group_hands where parent=" + parent +
				" and active_arm = 0" +
				" and index_finger = 0" +
				" and building_a_finger = 0" +
				" and nails = 0" +
				" and patterns = 0", null)) < 2)
			return false;

		if (countRows(database.rawQuery("select id from group_feet where parent=" + parent +
				" and varicosity = 0" +
				" and second_finger = 0" +
				" and thumb = 0", null)) < 2)
			return false;

		if (countRows(database.rawQuery("select id from group_skin where parent=" + parent +
				" and color = 0" +
				" and blotch = 0" +
				" and sacrum = 0" +
				" and thickness_of_skin = 0", null)) < 2)
			return false;

		if (countRows(database.rawQuery("select id from group_blood where parent=" + parent +
				" and blood_group = 0" +
				" and rhesus = 0", null)) < 2)
			return false;

		if (countRows(database.rawQuery("select id from group_metabolism where parent=" + parent +
				" and bitter_taste = 0" +
				" and saliva = 0" +
				" and urine = 0" +
				" and tendency_to_obesity = 0", null)) < 2)
			return false;

		if (countRows(database.rawQuery("select id from group_hereditary_diseases where parent=" +
				parent +
				" and diseases_recessive = 0" +
				" and diseases_dominant = 0", null)) < 2)
			return false;

		return true;
	}

	private int countRows(Cursor c) {
		// The count is read before close, because a closed cursor can no longer be asked for it.
		int n = c.getCount();
		c.close();
		return n;
	}

	/**
	 * Builds fifteen sections in a fixed order: eye, mouth, face and head, voice, growth, nose,
	 * ears, hearing, hair, hands, feet, skin, blood, metabolism and hereditary diseases, joined by
	 * colons. Each section is formatFirstRow of select * for this parent and sex, so it holds
	 * every column, id and parent included. A missing row gives an empty section: with no eye row,
	 * for example, the string starts with ":".
	 */
	public String getSignsSummary(int parent, int sex, int group, int gSign) {
		String eye = "";
		// c is reused for each table, and formatFirstRow closes each cursor before the next query
		// replaces it.
		Cursor c = database.rawQuery("select * from group_eye where parent=" +
				parent + " and sex=" + sex, null);
		eye = formatFirstRow(c);

		String mouth = "";
		c = database.rawQuery("select * from group_mouth where parent=" +
				parent + " and sex=" + sex, null);
		mouth = formatFirstRow(c);

		String face_and_head = "";
		c = database.rawQuery("select * from group_face_and_head where parent=" +
				parent + " and sex=" + sex, null);
		face_and_head = formatFirstRow(c);

		String voice = "";
		c = database.rawQuery("select * from group_voice where parent=" +
				parent + " and sex=" + sex, null);
		voice = formatFirstRow(c);

		String height = "";
		c = database.rawQuery("select * from group_growth where parent=" +
				parent + " and sex=" + sex, null);
		height = formatFirstRow(c);

		String nose = "";
		c = database.rawQuery("select * from group_nose where parent=" +
				parent + " and sex=" + sex, null);
		nose = formatFirstRow(c);

		String ears = "";
		c = database.rawQuery("select * from group_ears where parent=" +
				parent + " and sex=" + sex, null);
		ears = formatFirstRow(c);

		String hearing = "";
		c = database.rawQuery("select * from group_hearing where parent=" +
				parent + " and sex=" + sex, null);
		hearing = formatFirstRow(c);

		String hair = "";
		c = database.rawQuery("select * from group_hair where parent=" +
				parent + " and sex=" + sex, null);
		hair = formatFirstRow(c);

		String hands = "";
		c = database.rawQuery("select * from group_hands where parent=" +
				parent + " and sex=" + sex, null);
		hands = formatFirstRow(c);

		String feet = "";
		c = database.rawQuery("select * from group_feet where parent=" +
				parent + " and sex=" + sex, null);
		feet = formatFirstRow(c);

		String skin = "";
		c = database.rawQuery("select * from group_skin where parent=" +
				parent + " and sex=" + sex, null);
		skin = formatFirstRow(c);

		String blood = "";
		c = database.rawQuery("select * from group_blood where parent=" +
				parent + " and sex=" + sex, null);
		blood = formatFirstRow(c);

		String metabolism = "";
		c = database.rawQuery("select * from group_metabolism where parent=" +
				parent + " and " +
				"sex=" + sex, null);
		metabolism = formatFirstRow(c);

		String hereditary_diseases = "";
		c = database.rawQuery("select * from group_hereditary_diseases where " +
				"parent=" + parent + " and " +
				"sex=" + sex, null);
		hereditary_diseases = formatFirstRow(c);

		return eye + ":" + mouth + ":" + face_and_head + ":" + voice + ":" +
				height + ":" + nose + ":" + ears + ":" + hearing + ":" + hair +
				":" + hands + ":" + feet + ":" + skin + ":" + blood + ":" +
				metabolism + ":" + hereditary_diseases;
	}

	/**
	 * Returns an open cursor over the rows for this parent and sex, normally one, and the caller
	 * must close it. groupTable goes into the SQL text as given, so it has to be one of the group
	 * table names.
	 */
	public Cursor queryGroup(String groupTable, int parent, int sex) {
		String query = "select * from " + groupTable + " where parent=" +
				parent +
				" and sex=" + sex;
		return database.rawQuery(query, null);
	}

	/**
	 * Lists each group_sign and sign that insertChange logged for this parent, sex and group sign,
	 * duplicates included. If rawQuery throws, the trace is printed and null is returned, so
	 * callers must check for null and close a cursor that is not null.
	 */
	public Cursor queryChanges(int parent, int sex, int gSign) {
		Cursor cursor = null;
		try {
			cursor = database.rawQuery("select group_sign,sign from changes " +
							"where parent=" + parent +
							" and sex=" +
							sex + " and group_sign=" + gSign,
					null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cursor;
	}

	/**
	 * Cached family row count, where -1 means not yet loaded. Inserts, copies and deletes adjust a
	 * loaded count so that getRecordCount can skip the count query.
	 */
	int recordCount = -1;

	/**
	 * Removes the family row, then its group and change rows keyed by parent. A loaded cache drops
	 * only when the family row existed, but the child rows are deleted either way.
	 */
	public void deleteRecord(int id) {
		int result = database.delete(helper.getFamilyTableName(), "id=" + id, null);
		if (result > 0 && recordCount != -1) recordCount--;
		// Child rows are removed by parent in every group table and in changes; rows in results
		// and results_free stay.
		database.delete(eyeGroupTable, "parent=" + id, null);
		database.delete(mouthGroupTable, "parent=" + id, null);
		database.delete(faceAndHeadGroupTable, "parent=" + id, null);
		database.delete(voiceGroupTable, "parent=" + id, null);
		database.delete(growthGroupTable, "parent=" + id, null);
		database.delete(noseGroupTable, "parent=" + id, null);
		database.delete(earsGroupTable, "parent=" + id, null);
		database.delete(hearingGroupTable, "parent=" + id, null);
		database.delete(hairGroupTable, "parent=" + id, null);
		database.delete(handsGroupTable, "parent=" + id, null);
		database.delete(feetGroupTable, "parent=" + id, null);
		database.delete(skinGroupTable, "parent=" + id, null);
		database.delete(bloodGroupTable, "parent=" + id, null);
		database.delete(metabolismGroupTable, "parent=" + id, null);
		database.delete(hereditaryDiseasesGroupTable, "parent=" + id, null);
		database.delete(changesTable, "parent=" + id, null);
	}

	public int getRecordCount() {
		// The count query runs only while the cache is -1. For example, a count of 4 is cached;
		// after an insertRecord, the next call returns 5 without a query.
		if (recordCount == -1) {
			Cursor c = database.rawQuery("select count(*) from " + helper.getFamilyTableName(), null);
			if (c.moveToFirst()) recordCount = c.getInt(0);
			c.close();
		}
		// count(*) yields a row even on an empty table, so -1 remains only if moveToFirst fails.
		// Then 0 is returned, and the next call queries again.
		return recordCount != -1 ? recordCount : 0;
	}

	/**
	 * Appends one row to changes. Nothing checks for an existing row with the same parent, sex and
	 * group sign, so repeated calls add duplicates that queryChanges returns together.
	 */
	public void insertChange(String groupTable, int parent, int sex, int groupSign,
							 int sign) {
		ContentValues values = new ContentValues();
		values.put("parent", parent);
		values.put("sex", sex);
		values.put("group_sign", groupSign);
		values.put("sign", sign);
		database.insert(changesTable, null, values);
	}

	/**
	 * Reads only the first row of results_free, by column position, and assumes the order id,
	 * title, sex, parentsex, results_dad, results_mom. Returns null when the table has no row.
	 */
	public ContentValues getFreeResults() {
		ContentValues vals = new ContentValues();
		String query = "select * from " + resultsFreeTable;
		Cursor c = database.rawQuery(query, null);
		if (c.moveToFirst()) {
			vals.put("id", c.getLong(0));
			vals.put("title", c.getString(1));
			vals.put("sex", c.getInt(2));
			vals.put("parentsex", c.getInt(3));
			vals.put("results_dad", c.getString(4));
			vals.put("results_mom", c.getString(5));
		} else vals = null;
		c.close();
		return vals;
	}

	/**
	 * Removes every change row for one parent and sex, whatever the group sign; the other sex's
	 * changes stay.
	 */
	public void deleteChanges(int parent, int sex) {
		database.delete(changesTable, "parent=" + parent + " and sex=" + sex, null);
	}

	/**
	 * Parent and sex are passed as bound arguments. With the two rows per family from
	 * insertRecord, this normally updates the single row for one sex. A parent and sex with no row
	 * update nothing and raise no error.
	 */
	public void updateGroupRow(String groupTable, int parent, int sex, ContentValues values) {
		database.update(
				groupTable, values, "parent=?" + " and sex=?", new String[]{String.valueOf(parent),
						String.valueOf(sex)});
	}

	/**
	 * count(*) always returns one row, so exists ends up as count != 0, and an id missing from the
	 * family table gives false.
	 */
	public boolean recordExists(int id) {
		String query = "select count(*) from " + helper.getFamilyTableName() + " where id=" + id;
		Cursor c = database.rawQuery(query, null);
		boolean exists = true;
		if (c.moveToFirst()) {
			int n = c.getInt(0);
			exists = n != 0;
		}
		c.close();
		return exists;
	}

	/**
	 * Copies every row of copyFrom, both sexes, to copyTo. Each column from index 2 on is read
	 * with getInt, so text or real values are stored as integers. Nothing is inserted when
	 * copyFrom has no rows.
	 */
	public void copyGroupRows(String groupTable, int copyFrom, int copyTo) {
		ContentValues vals = new ContentValues();
		String query = "select * from " + groupTable + " where parent=" +
				copyFrom;
		Cursor c = database.rawQuery(query, null);
		while (c.moveToNext()) {
			vals.put("parent", copyTo);
			// columns 0 and 1 (id, parent) are not copied
			for (int i = 2; i < c.getColumnCount(); i++)
				vals.put(c.getColumnName(i), c.getInt(i));
			database.insert(groupTable, null, vals);
			// Clearing after each insert keeps one source row's columns out of the next row.
			vals.clear();
		}
		c.close();
	}

	/**
	 * Changes only the title column of this id's family row; a missing id changes no row.
	 */
	public void updateTitle(int id, String title) {
		ContentValues values = new ContentValues();
		values.put("title", title);
		database.update(helper.getFamilyTableName(), values, "id=" + id, null);
	}

	/**
	 * The new id comes from getLatestId, the newest timestamp, so a row inserted in the same
	 * millisecond could be picked instead. A loaded record count cache is raised as in insertRecord.
	 * If the source id is missing, getRecord returns null, and the resulting exception is caught, leaving
	 * -1 or a partly copied record.
	 */
	public int duplicateRecord(int id, String title, String save) {
		int result = -1;
		try {
			ContentValues record = getRecord(id);
			ContentValues params = new ContentValues();
			// A fresh timestamp makes the copy the newest record, which getLatestId relies on and
			// which listRecords shows first.
			params.put("timestamp", System.currentTimeMillis());
			params.put("sex", record.getAsInteger("sex"));
			params.put("title", title);
			params.put("save", save);
			if (database.insert(helper.getFamilyTableName(), null, params) > 0 && recordCount != -1) recordCount++;
			result = getLatestId();
			// copyGroupRows filters only by parent, so both sex rows of each table are copied;
			// change rows are not copied.
			copyGroupRows(eyeGroupTable, id, result);
			copyGroupRows(mouthGroupTable, id, result);
			copyGroupRows(faceAndHeadGroupTable, id, result);
			copyGroupRows(voiceGroupTable, id, result);
			copyGroupRows(growthGroupTable, id, result);
			copyGroupRows(noseGroupTable, id, result);
			copyGroupRows(earsGroupTable, id, result);
			copyGroupRows(hearingGroupTable, id, result);
			copyGroupRows(hairGroupTable, id, result);
			copyGroupRows(handsGroupTable, id, result);
			copyGroupRows(feetGroupTable, id, result);
			copyGroupRows(skinGroupTable, id, result);
			copyGroupRows(bloodGroupTable, id, result);
			copyGroupRows(metabolismGroupTable, id, result);
			copyGroupRows(hereditaryDiseasesGroupTable, id, result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Creates the family row, then fifteen group rows for sex 0 and fifteen for sex 1 with only
	 * parent and sex set, so the other columns take their table defaults. hasDefaultGroups counts
	 * on these two rows per table. Returns the new id, or -1 if an exception comes before
	 * getLatestId; a later failure returns the id with only some group rows made.
	 */
	public int insertRecord(int sex, String title, String save) {
		int result = -1;
		try {
			ContentValues params = new ContentValues();
			params.put("timestamp", System.currentTimeMillis());
			params.put("sex", sex);
			params.put("title", title);
			params.put("save", save);
			// A loaded cache is only raised on success, because insert returns -1 on failure; an
			// unloaded one stays -1 so that getRecordCount counts the rows.
			if (database.insert(helper.getFamilyTableName(), null, params) > 0 && recordCount != -1) recordCount++;
			// The new id is taken from the row with the newest timestamp. That is the row just
			// inserted, unless another row has an equal or later timestamp.
			result = getLatestId();
			params.clear();
			// The same params object serves all thirty inserts; only sex changes between the two
			// passes.
			params.put("parent", result);
			params.put("sex", 0);
			database.insert(eyeGroupTable, null, params);
			database.insert(mouthGroupTable, null, params);
			database.insert(faceAndHeadGroupTable, null, params);
			database.insert(voiceGroupTable, null, params);
			database.insert(growthGroupTable, null, params);
			database.insert(noseGroupTable, null, params);
			database.insert(earsGroupTable, null, params);
			database.insert(hearingGroupTable, null, params);
			database.insert(hairGroupTable, null, params);
			database.insert(handsGroupTable, null, params);
			database.insert(feetGroupTable, null, params);
			database.insert(skinGroupTable, null, params);
			database.insert(bloodGroupTable, null, params);
			database.insert(metabolismGroupTable, null, params);
			database.insert(hereditaryDiseasesGroupTable, null, params);
			params.remove("sex");
			params.put("sex", 1);
			database.insert(eyeGroupTable, null, params);
			database.insert(mouthGroupTable, null, params);
			database.insert(faceAndHeadGroupTable, null, params);
			database.insert(voiceGroupTable, null, params);
			database.insert(growthGroupTable, null, params);
			database.insert(noseGroupTable, null, params);
			database.insert(earsGroupTable, null, params);
			database.insert(hearingGroupTable, null, params);
			database.insert(hairGroupTable, null, params);
			database.insert(handsGroupTable, null, params);
			database.insert(feetGroupTable, null, params);
			database.insert(skinGroupTable, null, params);
			database.insert(bloodGroupTable, null, params);
			database.insert(metabolismGroupTable, null, params);
			database.insert(hereditaryDiseasesGroupTable, null, params);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}

	/**
	 * The caller must close the cursor. Rows come newest timestamp first and carry only id, save
	 * and timestamp.
	 */
	public Cursor listRecords() {
		String query = "select id,save,timestamp from " + helper.getFamilyTableName() + " order " +
				"by " +
				"timestamp desc";
		return database.rawQuery(query, null);
	}

	/**
	 * Returns 0 when the family table is empty. insertRecord and duplicateRecord use the result as
	 * the id of the row they just inserted.
	 */
	public int getLatestId() {
		String query = "select id from " + helper.getFamilyTableName() + " order by timestamp " +
				"desc limit 1";
		Cursor c = database.rawQuery(query, null);
		int id = c.moveToFirst() ? c.getInt(0) : 0;
		c.close();
		return id;
	}

	/**
	 * Reads columns by position and assumes the order id, timestamp, sex, title, save, as
	 * getRecord does. Returns null on an empty table.
	 */
	public ContentValues getLatestRecord() {
		ContentValues rec = new ContentValues();
		String query = "select * from " + helper.getFamilyTableName() + " order by timestamp desc " +
				"limit 1";
		Cursor c = database.rawQuery(query, null);
		if (c.moveToFirst()) {
			rec.put("id", c.getLong(0));
			rec.put("timestamp", c.getLong(1));
			rec.put("sex", c.getInt(2));
			rec.put("title", c.getString(3));
			rec.put("save", c.getString(4));
		} else {
			rec = null;
		}
		c.close();
		return rec;
	}

	/**
	 * An unknown id gives an empty string rather than null.
	 */
	public String getTitle(int id) {
		String query = "select title from " + helper.getFamilyTableName() + " where id=" + id;
		Cursor c = database.rawQuery(query, null);
		String title = c.moveToFirst() ? c.getString(0) : "";
		c.close();
		return title;
	}

	/**
	 * Same column layout as getLatestRecord; an unknown id returns null.
	 */
	public ContentValues getRecord(int id) {
		ContentValues rec = new ContentValues();
		String query = "select * from " + helper.getFamilyTableName() + " where id=" + id;
		Cursor c = database.rawQuery(query, null);
		if (c.moveToFirst()) {
			rec.put("id", c.getLong(0));
			rec.put("timestamp", c.getLong(1));
			rec.put("sex", c.getInt(2));
			rec.put("title", c.getString(3));
			rec.put("save", c.getString(4));
		} else rec = null;
		c.close();
		return rec;
	}

	/**
	 * Both branches write the same title, parentsex and all-zero result lists. An empty table gets
	 * one inserted row; otherwise every existing row is overwritten. Because of the zero lists,
	 * isFreeResultEmpty reports true right after this call.
	 */
	public void saveFreeResult(String title, int parentsex) {
		ContentValues vals;
		if (isFreeTableEmpty()) {
			vals = new ContentValues();
			vals.put("parentsex", parentsex);
			vals.put("title", title);
			vals.put("results_dad",
					"0,0,0,0,0,0,0,0,0,0,0,0,0");
			vals.put("results_mom",
					"0,0,0,0,0,0,0,0,0,0,0,0,0");
			database.insert(resultsFreeTable, null, vals);
		} else {
			vals = new ContentValues();
			vals.put("parentsex", parentsex);
			vals.put("title", title);
			vals.put("results_dad",
					"0,0,0,0,0,0,0,0,0,0,0,0,0");
			vals.put("results_mom",
					"0,0,0,0,0,0,0,0,0,0,0,0,0");
			database.update(resultsFreeTable, vals, null, null);
		}
	}

	/**
	 * The caller must close the returned cursor.
	 */
	public Cursor queryFreeResults() {
		return database.rawQuery("select * from results_free", null);
	}

	/**
	 * Checks only the first row. It parses each comma-separated entry of results_dad, then of
	 * results_mom, and returns false at the first nonzero value. Entries that fail to parse stay 0
	 * and count as zero, so "0,x,0" is empty but "0,3,0" is not. A table with no row also gives
	 * true.
	 */
	public boolean isFreeResultEmpty() {
		Cursor c = database.rawQuery("select results_dad,results_mom from results_free",
				null);
		if (c.moveToFirst()) {
			String[] res_dad = c.getString(0).split(",");
			int[] out_dad = new int[res_dad.length];
			for (int i = 0; i < res_dad.length; i++) {
				try {
					out_dad[i] = Integer.parseInt(res_dad[i]);
				} catch (NumberFormatException e) {
				}
			}
			for (int i = 0; i < out_dad.length; i++) if (out_dad[i] != 0) {
				c.close();
				return false;
			}
			String[] res_mom = c.getString(1).split(",");
			int[] out_mom = new int[res_mom.length];
			for (int i = 0; i < res_mom.length; i++) {
				try {
					out_mom[i] = Integer.parseInt(res_mom[i]);
				} catch (NumberFormatException e) {
				}
			}
			for (int i = 0; i < out_mom.length; i++) if (out_mom[i] != 0) {
				c.close();
				return false;
			}
		}
		c.close();
		return true;
	}

	/**
	 * count(*) returns a row every time, so empty is true only when the table has zero rows.
	 */
	public boolean isFreeTableEmpty() {
		Cursor c = database.rawQuery("select count(*) " +
				" from results_free", null);
		boolean empty = false;
		if (c.moveToFirst()) {
			int n = c.getInt(0);
			empty = n == 0;
		}
		c.close();
		return empty;
	}

	/**
	 * Only rows with parentsex 0 and exactly this timestamp match. Returns the cursor already on
	 * its first row, or null after closing it when none match; the caller must close a cursor that
	 * is not null.
	 */
	public Cursor queryResultByTimestamp(long timestamp) {
		Cursor c = database.rawQuery("select " + "yoursex" + "," + "title" + "," +
						"timestamp" + "," +
						"sex" + " from " + resultsTable + " where " + " parentsex=0" +
						" and timestamp=" + timestamp + " order by " + "timestamp desc " +
						" " + "limit 1",
				null);
		if (!c.moveToFirst()) {
			c.close();
			return null;
		}
		return c;
	}

	/**
	 * The helper is closed before the database it handed out.
	 */
	public void close() {
		helper.close();
		database.close();
	}

	/**
	 * Must run before any other method, since every query goes through the database taken here;
	 * the helper receives this object as well as the context.
	 */
	public void open(Context c) {
		helper = new FamilyDbHelper(this, c);
		database = helper.getWritableDatabase();
		context = c;

	}
}
