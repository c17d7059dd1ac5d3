/*
 * Keeps saved families as an in-memory list of FamilyEntry rows. addItem builds each entry with
 * the adapter's resources. getView fills a load_family_item row with the entry's title, left icon
 * and formatted timestamp. Callers change the rows only through addItem and removeItem.
 */
package com.valbetor.ourschildren;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class FamilyListAdapter extends BaseAdapter {
	private final ArrayList items = new ArrayList();
	private final LayoutInflater inflater;
	private Resources resources;

	public FamilyListAdapter(Context context) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		resources = context.getResources();
	}

	/**
	 * Removal shifts later rows down. Removing row 1 of 3 turns the old row 2 into row 1.
	 */
	public void removeItem(int position) {
		items.remove(position);
	}

	public boolean addItem(int itemId, String itemText, long itemTimestamp, int parentSex, int itemIcon) {
		return items.add(new FamilyEntry(this, resources, itemId, itemText, itemTimestamp, parentSex, itemIcon));
	}

	public FamilyEntry getItemAt(int location) {
		return (FamilyEntry) items.get(location);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int location) {
		return getItemAt(location);
	}

	@Override
	public long getItemId(int location) {
		// The id is just the position, so an entry's id changes when an earlier row is removed.
		return location;
	}

	@Override
	public View getView(int location, View convertView, ViewGroup parent) {
		FamilyEntry listItem = getItemAt(location);

		// A recycled row is reused as it is. Every field is rewritten below, so no text, tag or
		// icon from its previous entry survives.
		View view = (convertView != null) ? convertView : inflater.inflate(
				R.layout.load_family_item, parent, false);

		TextView textView = (TextView) view.findViewById(R.id.newfamilysave);
		// The entry is kept as the tag, so code holding the view can get its entry back.
		textView.setTag(listItem);
		textView.setText(listItem.title);
		textView.setCompoundDrawablesWithIntrinsicBounds(listItem.icon, null,
				null, null);
		TextView timeTextView = (TextView) view.findViewById(R.id.newfamilytime);
		// The timestamp is read as milliseconds since the epoch. It is shown in the device time
		// zone as day-month-year and 24-hour hours:minutes.
		timeTextView.setText(new SimpleDateFormat(
				"dd-MM-yyyy HH:mm").format(new Date(listItem.timestamp)));

		return (view);
	}
}
