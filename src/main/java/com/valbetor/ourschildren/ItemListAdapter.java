/*
 * Feeds a dialog list from an in-memory list of ListItem rows. Each row is built from a string
 * resource id and an optional drawable id. getView inflates dialog_list_item and sets the row's
 * label and left icon.
 */
package com.valbetor.ourschildren;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class ItemListAdapter extends BaseAdapter {
    private final ArrayList items = new ArrayList();
    private final LayoutInflater inflater;
    private Resources resources;

    public ItemListAdapter(Context context) {
    	inflater = (LayoutInflater) context
    			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	resources = context.getResources();
    }
    
    public ListItem getItemAt(int location) {
        return (ListItem) items.get(location);
    }

    /**
     * Both arguments are resource ids. Pass -1 as itemIcon for a row without an icon.
     */
    public boolean addItem(int itemText, int itemIcon) {
    	return items.add( new ListItem(this, resources, itemText, itemIcon));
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
        // Positions double as ids. Rows are only ever appended here, so the ids stay stable.
        return location;
    }

    @Override
    public View getView(int location, View convertView, ViewGroup parent) {
    	ListItem	listItem = getItemAt(location);
    	
        View view = (convertView != null) ? 
        		convertView : inflater.inflate(R.layout.dialog_list_item, parent, false);
        
        // The cast fails unless the inflated root of dialog_list_item is itself a TextView.
        TextView textView = (TextView) view;
        textView.setTag(listItem);
        textView.setText(listItem.label);
        textView.setCompoundDrawablesWithIntrinsicBounds(listItem.icon, null, null, null);
        
        return (view);
    }
}
