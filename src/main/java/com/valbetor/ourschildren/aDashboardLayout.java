/*
 * Grid container that places its visible children in rows of cells, fitting as many columns as the
 * widest child allows. onMeasure measures each visible child twice: first bounded by the parent
 * width to find the largest child, then at exactly one cell's size. onLayout uses the fixed column
 * count instead when one is set, caps the count at the number of visible children, and places
 * children left to right, wrapping after each full row. With the centering alignment, it also
 * spaces the cells by the space ratio and centers the grid. hide, show and toggle keep the public
 * hidden flag in step with visibility, so callers can read the state before toggling.
 */
package com.valbetor.ourschildren;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class aDashboardLayout extends ViewGroup
{		  
	  
      /**
       * Column count in use. The fit loop in onMeasure sets it, and onLayout may override or cap
       * it.
       */
      private int actualColumns = 1;  
      private int rows = 1;  
      private int innerWidth = 0;  
      private int maxHeight = 0;  
      private int maxWidth = 0;   
      /**
       * -1 means no fixed column count; setColumns accepts only -1 or values above 1.
       */
      private int columns = -1;  
      /**
       * -2 selects centered layout in onLayout. Any other value packs children from the top-left
       * padding corner.
       */
      private int childsAlign = -1;  
      /**
       * Divides each cell's leftover space to give the gap between cells; 0 means no gaps.
       */
      private int spaceRatio  = 0;   
	  /**
	   * Updated only by hide, show and the constructors.
	   */
	  public boolean hidden = false;
	  /**
	   * -2 measures children with an unspecified width; otherwise each child gets exactly one cell
	   * width.
	   */
	  private int autoFit = -1;
  
	public int getChildsAlign() {     
		return childsAlign;  
	}  

	public int getColumns() {     
		return columns;  
	}  
  
	  public int getSpaceRatio() {  
		return spaceRatio;  
	  }  
  
	  /**
	   * Counts children that are not GONE, so INVISIBLE children still count and still take a
	   * cell.
	   */
	  private int getVisibleCount()  
	  {  
			int r = 0;  
  
			final int c = getChildCount();  
            for(int i = 0; i < c; i++) {     
                if (getChildAt(i).getVisibility() != View.GONE)  
                      r++;  
            }  
            return r;     
	  }  

	  public void hide(){
		  // The flag guard makes repeated calls do nothing.
		  if(!hidden){
			  setVisibility(View.GONE);
			  hidden=true;
		  }
	  }
	  
	  public void show(){
		  if(hidden){
			  setVisibility(View.VISIBLE);
			  hidden=false;
		  }
	  }
	  
	  public void toggle(){
		  if(hidden){
			  show();
		  }
		  else{
			  hide();
		  }
	  }
	  
	  
	  @Override  
	  protected void onLayout(boolean changed, int l, int t, int r, int b)  
	  {  
         try{
        	 final int count = getChildCount();     
	  
		      // l and t are reused as the padding origin, so the bounds passed in are not used for
		      // placement.
		      l = getPaddingLeft();     
		      t = getPaddingTop();   
		      
		      int subLeft = 0;
		      int subTop = 0;
		      
              int visibleCount = getVisibleCount();     
     
              if (this.columns != -1)  
                   this.actualColumns = this.columns;  
              // With fewer visible children than columns, the grid narrows to the child count. For
              // example, 3 columns with 2 visible children gives 2 columns.
              if (visibleCount < this.actualColumns)     
                    this.actualColumns = visibleCount;  
     
                // Ceiling division: 7 visible children in 3 columns gives 2.33, which rounds up to
                // 3 rows.
                rows = new BigDecimal((float)visibleCount / (float)actualColumns).setScale(0, RoundingMode.UP).intValue();  
     
                
                int spaceX =0;
                int spaceY =0;
              
                // -2 centers the grid of children
                if(this.childsAlign == -2)   {                                                                                  
                      if(this.getSpaceRatio() != 0)  {      
                            // The first child's size stands in for every cell. For example, width
                            // 600, child width 100 and 4 columns give (600-400)/4 = 50 free pixels
                            // per cell; a ratio of 2 makes spaceX 25.
                            spaceX = ((getMeasuredWidth() - (this.getChildAt(0).getMeasuredWidth()  * this.actualColumns)) / this.actualColumns) / this.getSpaceRatio();  
                            spaceY = ((getMeasuredHeight() - (this.getChildAt(0).getMeasuredHeight()  * this.rows)) / this.rows) / this.getSpaceRatio();  
                      }  
                      // Half the width, minus half the grid width (cells plus one gap each), plus
                      // half a gap. Continuing the example: 300 - (400+100)/2 + 12 = 62.
                      subLeft = ((getMeasuredWidth() / 2) - (((this.getChildAt(0).getMeasuredWidth()  * this.actualColumns ) + (this.actualColumns  * spaceX))/2)) + spaceX/2;  
                      subTop = ((getMeasuredHeight() / 2) - (((this.getChildAt(0).getMeasuredHeight()  * this.rows ) + (this.rows  * spaceY))/2)) + spaceY/2;  
                }  
     
                int childleft = l + subLeft;  
                int childtop = t + subTop;  
  
                int col = 0;  
     
                for(int i = 0; i < count; i +=1)     
                {     
                      final View child = getChildAt(i);     
                      // GONE children get no cell, so col advances only for placed children.
                      if (child.getVisibility() == GONE) continue;     
                      child.layout(childleft,childtop,childleft+ child.getMeasuredWidth(),childtop + child.getMeasuredHeight());     
  
                      col++;     
                      childleft += child.getMeasuredWidth() + spaceX;     
                      // After a full row, x returns to the row start and y moves down by the last
                      // child's height plus the gap.
                      if (col == this.actualColumns)     
                      {     
                            col = 0;     
                            childleft = l + subLeft;     
                            childtop += child.getMeasuredHeight() + spaceY;     
                      }     
                }     
         }       
			catch(Exception ex){ex.printStackTrace();}   
	}  
  
	@Override  
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)  
	{   
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);    
	    
		try{
		      int visibleCount = getVisibleCount();  
             
		      if (visibleCount > 0 )  
		      {  
            	  
		            // The inner width, without padding, is used to fit columns.
		            innerWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();  
		            
		            // The first pass bounds each child by the parent's width size in both
		            // directions, to find the largest child width and height.
		            int  widthSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec),MeasureSpec.AT_MOST);
		            int  heightSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec),MeasureSpec.AT_MOST);            
		            
		            final int count = getChildCount();  
		            
		            for (int i = 0; i <count; i++)  
		            {  
		                  final View child = getChildAt(i);  
		                  if (child.getVisibility() == GONE) continue;  
		                  child.measure(widthSpec, heightSpec);  
      
		                  // maxWidth and maxHeight are fields that only grow; they are not reset
		                  // between measure passes.
		                  this.maxWidth = Math.max(this.maxWidth,child.getMeasuredWidth());  
		                  this.maxHeight = Math.max(this.maxHeight,child.getMeasuredHeight());  
		            }  
		            this.actualColumns = 1;  
		            // Stops at the largest count that fits, e.g. innerWidth 500, maxWidth 120: 4. It stays at
		            // one column when not even one fits or the children have no width.
		            while(this.maxWidth > 0 && innerWidth >= this.maxWidth  * (this.actualColumns + 1))  
		                  this.actualColumns++;  
		            
		            // The second pass gives each child exactly one cell: innerWidth divided by the
		            // column count wide, for example 500/4 = 125, and as tall as the tallest
		            // child.
		            widthSpec = MeasureSpec.makeMeasureSpec(innerWidth / this.actualColumns,MeasureSpec.EXACTLY);  
		            heightSpec = MeasureSpec.makeMeasureSpec(this.maxHeight,MeasureSpec.EXACTLY);  
		            

		            // -2 lets the children keep their own width within the columns that fit
		            if(this.autoFit==-2)
		                  widthSpec = MeasureSpec.makeMeasureSpec(innerWidth / this.actualColumns,MeasureSpec.UNSPECIFIED);  
      
		            
		            for (int i = 0, cnt = getChildCount(); i < cnt; i++)  
		            {  
		                  View child = this.getChildAt(i);  
		                  if (child.getVisibility() != View.GONE)  
		                        child.measure(widthSpec, heightSpec);  
		            }     
      
		            rows = new BigDecimal((float)visibleCount / (float)this.actualColumns).setScale(0,RoundingMode.UP).intValue();  
		            
		            
		            // With wrap_content height, the height becomes the rows times the tallest
		            // child plus vertical padding. For example, 3 rows of 80 with 10 padding top
		            // and bottom gives 260.
		            if (this.getLayoutParams().height == LayoutParams.WRAP_CONTENT)     
		            {     
		                  heightMeasureSpec = rows * this.maxHeight + this.getPaddingBottom() + this.getPaddingTop();     
		            }  
		      }    
     
            // getDefaultSize with 0 gives the width spec's size, or 0 when that spec is
            // unspecified.
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),heightMeasureSpec);   
		}
		catch(Exception ex){ex.printStackTrace();}  
	}
  
    public aDashboardLayout(Context context)
    {
          super(context,null);
          // hidden starts from the initial visibility, so toggle knows which way to go.
          hidden = getVisibility() != View.VISIBLE;
    }  

    public aDashboardLayout(Context context, AttributeSet attrs)      
    {
          super(context, attrs, 0);  
          
          TypedArray a = context.obtainStyledAttributes(attrs,StyleableIds.aDashboardLayout, 0, 0);  
          // Attribute defaults match the field defaults: -1 for columns, alignment and resize, and
          // 0 for the space ratio.
          this.columns = a.getInteger(StyleableIds.aDashboardLayout_columns, -1);  
          this.childsAlign = a.getInteger(StyleableIds.aDashboardLayout_childsalign, -1);  
          this.setSpaceRatio(a.getInteger(StyleableIds.aDashboardLayout_spaceratio, 0));  
          this.autoFit = a.getInteger(StyleableIds.aDashboardLayout_resize, -1);   
          a.recycle();  
          
         
          hidden = getVisibility() != View.VISIBLE;
   
     }  
     /**
      * This constructor reads no attributes, so columns, alignment, ratio and resize keep their
      * field defaults.
      */
     public aDashboardLayout(Context context, AttributeSet attrs, int defStyle)  
     {  
          
          super(context, attrs, defStyle);    
          
          hidden = getVisibility() != View.VISIBLE;
   
     }  
  
     public void setChildsAlign(int childsAlign) {  
          this.childsAlign = childsAlign;  
     }  
  
     public void setColumns(int columns) {  
          // 0, 1 and negatives other than -1 are ignored, and the previous count is kept.
          if(columns > 1 || columns == -1)  
                this.columns = columns;  
     }  
  
	  public void setSpaceRatio(int spaceRatio) {  
	       this.spaceRatio = spaceRatio;  
	  }
}
