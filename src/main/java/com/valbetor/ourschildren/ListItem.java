/*
 * Dialog row whose label is looked up from a string resource id when it is built.
 */
package com.valbetor.ourschildren;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class ListItem {
	
	final ItemListAdapter adapter;
    public CharSequence label;
    public Drawable icon;
    public int iconId;
    
	public ListItem(ItemListAdapter listAdapter, Resources resources, int itemText, int iconId) {
		adapter = listAdapter;
		label = resources.getString(itemText);
		// -1 means no icon; it is stored as a null drawable with iconId 0.
		if (iconId != -1) {
			icon = resources.getDrawable(iconId);
			this.iconId = iconId;
		}
		else {
			icon = null;
			this.iconId = 0;
		}			
	}

}
