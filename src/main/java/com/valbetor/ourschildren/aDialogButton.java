/*
 * Button-like view showing a picture, a title and a description that, on click, opens a list
 * dialog built from the items given to setItems. Each item row pairs a text resource with a
 * picture resource. setSelectedItemId shows the chosen row's text and picture, with 0 restoring
 * the placeholder. A listener set by the caller handles the dialog's clicks; otherwise a
 * SelectionDialogListener for this button does. setShowOneitem can narrow the list to the first
 * two items plus one chosen index.
 */
package com.valbetor.ourschildren;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class aDialogButton extends RelativeLayout implements  View.OnClickListener {
	
    private ImageView image;
	private TextView descr;
	private TextView title;

	private Drawable icon;
	
	/**
	 * Index into items. 0 shows the placeholder picture and the no-selection text.
	 */
	private int selectedItem=0;  
	int[] titleIds;
	/**
	 * -1 and 1 list every item. A value above 1 lists items 0, 1 and that index only.
	 */
	int showOneItem=-1;
	
	private int defaultItem=0;
	
	private AlertDialog dialog;
	int[][] items;
	
	DialogInterface.OnClickListener dialogListener; 
	
	public aDialogButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        
        String showTitle=null;
        String showDescription=null;
        int showImage=R.drawable.cameo;
        
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.aDialogButton, 0, 0);
        showTitle =  a.getString(StyleableIds.aDialogButton_title);
        showDescription =  a.getString(StyleableIds.aDialogButton_descr);
        
        // Falls back to the placeholder picture when no drawable attribute is set.
        showImage = a.getResourceId(StyleableIds.aDialogButton_drawable, R.drawable.cameo);
        
        a.recycle();

        // Inflate the parent layout
        LayoutInflater li = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.adialogbutton, this, true);

        image = (ImageView) findViewById(R.id.imageView1);
        image.setImageResource(showImage);
        // Here the tag holds the shown picture id. setSelectedItemId later tags the image with the
        // item's text id, or with 0.
        image.setTag(showImage);
        
        descr = (TextView) findViewById(R.id.descr);
        if(showDescription!=null)
        {
        	descr.setText(showDescription);
        } else {
        	descr.setText(R.string.dontselecteditem);
        }
        
        title = (TextView) findViewById(R.id.res_button_title);
        title.setText(showTitle);
        
        setOnLongClickListener(new InfoLongClickListener(this));
    }
	
	
	public void setItems(final int[] titleIds, final int[][] items){
		
		try{
			// titleIds[0] is the dialog title text and titleIds[1] its icon. The clones are
			// top-level only, so item rows stay shared with the caller. If there are fewer than
			// two title ids, the failure is printed and icon and items stay unset.
			this.titleIds=titleIds.clone();	
			this.icon =  getResources().getDrawable(titleIds[1]); 
			this.items=items.clone();	
		}
		catch(Exception ex){
			ex.printStackTrace();
		}

	}
	
	public int getDefaultItemId(){
		return this.defaultItem;
	}
	
	public int getSelectedItemId(){
		return this.selectedItem;
	}


	@Override
	public void onClick(View v) {		
		try {			
			// A click while the dialog is showing does nothing.
			if(dialog==null || !dialog.isShowing()){	
				// Clears any hint background set by setShowHint.
				setBackgroundDrawable(null);
							
		        ItemListAdapter adapter=new ItemListAdapter(getContext()); 
		               
		        if(showOneItem<=1){
			        for (int i=0;i<=items.length-1;i++){
			        	adapter.addItem(items[i][0],items[i][1]);
			        } 
		        }
		        
		        // For example, showOneItem 4 lists items 0, 1 and 4.
		        if(showOneItem>1){
		        	adapter.addItem(items[0][0],items[0][1]);
		        	adapter.addItem(items[1][0],items[1][1]);
	        		adapter.addItem(items[showOneItem][0],items[showOneItem][1]);		        			        	
		        }
		        
		        TextView customTitle = new TextView(this.getContext());
		        customTitle.setText(titleIds[0]);
		        customTitle.setCompoundDrawablesWithIntrinsicBounds( icon, null,  null, null);
		        customTitle.setTextColor(0xff33B5E5);
		        customTitle.setTextSize(18);
		        customTitle.setCompoundDrawablePadding(5);
		        customTitle.setPadding(10, 5, 5, 5);
		        customTitle.setMaxLines(3);
		        customTitle.setGravity(Gravity.CENTER);		        
		        
				AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
				builder.setCustomTitle(customTitle);	
				
				// A listener set through setOnDialogListener takes the place of the default one.
				if(dialogListener!=null){
					builder.setAdapter(adapter, dialogListener);	
				}
				else{
					builder.setAdapter(adapter, new SelectionDialogListener(this));	
				}				
				
				dialog = builder.create();
				dialog.show();
			}
		}
		catch(Exception ex){ex.printStackTrace();}	
		
	}

	public void setDefaultItemId(int defaultItem) {
		this.defaultItem = defaultItem;
		// Also moves the current selection to the default, which updates the picture and text.
		setSelectedItemId(defaultItem);
	}
	
	public void setOnDialogListener(DialogInterface.OnClickListener listener) {	
		dialogListener=listener;
	}
	
	public void setSelectedItemId(int selectedItemId) {
		// Selecting the current index again changes nothing.
		if(this.selectedItem!=selectedItemId){			
			
			this.selectedItem = selectedItemId;
			
			if(selectedItemId==0){
				image.setImageResource(R.drawable.cameo);
				image.setTag(0);
				descr.setText(R.string.dontselecteditem);
			}
			else{       
		        // setItems must have run first, and the index is not range-checked against items.
		        if (items.length>0){
		        	descr.setText(items[selectedItemId][0]);
		        	image.setImageResource(items[selectedItemId][1]);
		        	image.setTag(items[selectedItemId][0]);
		        }		        
			}						   
		}	
	}
	
	public void setShowHint(boolean hint) {
		// The hint background is applied only while nothing is selected.
		if(hint && selectedItem==0)
			setBackgroundResource(R.drawable.bkg_rectangle1_i); 
	}	

	public void setShowOneitem(int showOneitem) {
		try{
			// Only values of 1 or more that differ from the current one are stored. Because
			// onClick lists everything for values up to 1, storing 1 still shows all items.
			if(this.showOneItem!=showOneitem && showOneitem>=1){  
				this.showOneItem = showOneitem;
			}
		}
		catch(Exception ex){ex.printStackTrace();}
	}	
}
