/*
 * Row of the saved-family list holding a title, id, timestamp, parent sex and an optional icon,
 * all fixed at construction.
 */
package com.valbetor.ourschildren;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class FamilyEntry {

	final FamilyListAdapter adapter;
	public final CharSequence title;
	public final int id;
	public final long timestamp;
	public final Drawable icon;
	public final int iconId;
	public final int parentSex;

	public FamilyEntry(FamilyListAdapter listAdapter, Resources resources,
			int itemId, String itemText, long timestamp, int parentSex, int iconId) {
		adapter = listAdapter;
		this.id = itemId;
		this.timestamp = timestamp;
		this.title = itemText;
		this.parentSex = parentSex;
		// An icon id of -1 means no icon: icon becomes null and iconId becomes 0. Any other value
		// is loaded as a drawable right away.
		if (iconId != -1) {
			icon = resources.getDrawable(iconId);
			this.iconId = iconId;
		} else {
			icon = null;
			this.iconId = 0;
		}
	}
}
