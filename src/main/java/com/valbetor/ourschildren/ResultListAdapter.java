package com.valbetor.ourschildren;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * List adapter for results; each row has a title, an assistant image chosen by the child's sex, and a
 * preformatted time.
 */
public class ResultListAdapter extends BaseAdapter {
	private final ArrayList items = new ArrayList();
	private final LayoutInflater inflater;
	private Resources resources;

	public ResultListAdapter(Context context) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		resources = context.getResources();
	}

	public void clear() {
		items.clear();
	}

	/**
	 * Changes only the data; call notifyDataSetChanged afterwards so the list refreshes.
	 */
	public void removeItem(int position) {
		items.remove(position);
	}

	/**
	 * The time and result id arguments are passed into the entry in swapped order; the entry
	 * constructor takes the result id before the time.
	 */
	public boolean addItem(String itemText, String time, String resultId, int sexChild) {
		return items.add(new ResultEntry(this, resources, itemText, resultId,
				time, sexChild));
	}

	public ResultEntry getItemAt(int location) {
		return (ResultEntry) items.get(location);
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
		// The id is the position, so it is not stable across removals.
		return location;
	}

	@Override
	public View getView(int location, View convertView, ViewGroup parent) {
		ResultEntry listItem = getItemAt(location);

		View view = (convertView != null) ? convertView : inflater.inflate(
				R.layout.result_list_item, parent, false);

		TextView textView = (TextView) view.findViewById(R.id.newfamilysave);
		textView.setTag(listItem);
		textView.setText(listItem.title);
		
		ImageView imageView = (ImageView) view.findViewById(R.id.imageView1);
		// Sex 0 uses one image; any other value falls back to the second.
		if (listItem.sexChild == 0)
		  imageView.setImageResource(R.drawable.assistant3);
		else imageView.setImageResource(R.drawable.assistant2);
		
		TextView timeTextView = (TextView) view.findViewById(R.id.newfamilytime);
		timeTextView.setText(listItem.time);

		return (view);
	}
}
