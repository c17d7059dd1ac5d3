/*
 * Compound view that inflates a title label and a percent label and fills them from XML
 * attributes, read with the same styleable set the dialog button uses. A missing title background
 * color gets a random translucent pick, and a missing text color becomes black. The value -1 marks
 * a color as unset, both when the view is built and in the color setters, which ignore it.
 */
package com.valbetor.ourschildren;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Random;

public class ResultButton extends RelativeLayout {
	
    private TextView percentView;
	private TextView titleView;

	private int bkgTitleColor;	
	private int titleColor;	
	
	
	public ResultButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        String showTitle=null;
        String showPercent=null;

        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.aDialogButton, 0, 0);
        showTitle =  a.getString(0);
        showPercent =  a.getString(1); 
        
        // -1 is the default returned when the attribute is absent, so it serves as the unset
        // marker tested below.
        bkgTitleColor =  a.getColor(4, -1);
        titleColor =  a.getColor(3, -1);
        
        // Randomly generate background title color
        if(bkgTitleColor==-1){
        	// Each of the five colors appears twice, so all five are equally likely. The 0xcc
        	// alpha byte keeps them partly see-through.
        	int[] colors = { 0xccE78C8C, 0xcc84ACD2, 0xcc89B746, 0xccD49F52,
        	        0xccBD70F3, 0xccE78C8C, 0xcc84ACD2,
        	        0xcc89B746, 0xccD49F52, 0xccBD70F3 };

        	bkgTitleColor = colors[new Random().nextInt(colors.length)];
        }
        
        if(titleColor==-1){
        	titleColor=Color.BLACK;
        }
        
        // Recycled before inflation, since every attribute value has already been copied into
        // locals and fields.
        a.recycle();

        // Inflate the parent layout
        LayoutInflater li = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching the inflated children to this view is what lets the findViewById calls below
        // find them.
        li.inflate(R.layout.aresultbutton, this, true);

        titleView = (TextView) findViewById(R.id.res_button_title);
        titleView.setText(showTitle);
        titleView.setBackgroundColor(bkgTitleColor);
        titleView.setTextColor(titleColor);
        
        percentView = (TextView) findViewById(R.id.res_button_percent);
        percentView.setText(showPercent);
     
    }
	
	
	
    public int getBkgTitleColor() {
		return bkgTitleColor;
	}



	public String getPercent() {
		return percentView.getText().toString();
	}



	public String getText() {
		return titleView.getText().toString();
	}



	public int getTitleColor() {
		return titleColor;
	}



	public void setBkgTitleColor(int bkgTitleColor) {
		// A value of -1 leaves both the stored color and the label unchanged.
		if(bkgTitleColor!=-1){
			this.bkgTitleColor = bkgTitleColor;
			if(titleView!=null){
				titleView.setBackgroundColor(this.bkgTitleColor);
			}
		}

	}	

	
	public void setPercent(int percentId) {
		percentView.setText(percentId);
	}

	public void setPercent(CharSequence text) {
		percentView.setText(text);
	}



	public void setPercent(String text) {
		percentView.setText(text);
	}



	public void setText(int textId) {
		// -1 hides the title instead of looking up a resource. Any other id makes a hidden title
		// visible again before its text is set.
		if(textId==-1){
			titleView.setVisibility(View.GONE);
		}
		else{
			if(titleView.getVisibility()==View.GONE){
				titleView.setVisibility(View.VISIBLE);
			}
			
			titleView.setText(textId);
		}
	}

	public void setText(CharSequence text) {
		titleView.setText(text);
	}	


	public void setText(String text) {
		titleView.setText(text);
	}



	public void setTitleColor(int titleColor) {
		if(titleColor!=-1){
			this.titleColor = titleColor;
			if(titleView!=null){
				titleView.setTextColor(this.titleColor);
			}
		}
	}	
}
