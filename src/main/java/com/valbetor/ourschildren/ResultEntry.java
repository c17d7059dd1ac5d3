/*
 * Row of the result list holding a title, result id, preformatted time string and child sex code,
 * all fixed at construction. The constructor takes the result id before the time.
 */
package com.valbetor.ourschildren;

import android.content.res.Resources;

public class ResultEntry {

	final ResultListAdapter adapter;
	public final CharSequence title;
	public final String resultId;
	public final String time;
	public final int sexChild;

	public ResultEntry(ResultListAdapter listAdapter, Resources resources, String itemText, String resultId, String time, int sexChild) {
		adapter = listAdapter;
		this.time = time;
		this.title = itemText;
		this.sexChild = sexChild;
		this.resultId = resultId;
	}
}
