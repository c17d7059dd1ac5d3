package com.valbetor.ourschildren;

import android.content.res.Resources;

/**
 * Plain result row; resources are accepted but not used.
 */
public class ResultEntry {

	final ResultListAdapter adapter;
	public final CharSequence title;
	public final String note;
	public final String time;
	public final int kind;

	public ResultEntry(ResultListAdapter listAdapter, Resources resources, String itemText, String note, String time, int kind) {
		adapter = listAdapter;
		this.time = time;
		this.title = itemText;
		this.kind = kind;
		this.note = note;
	}
}
