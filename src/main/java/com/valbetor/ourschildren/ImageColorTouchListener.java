/*
 * Treats the family picture as a color-coded hit map. When the finger lifts, the touch point is
 * mapped into bitmap pixels, and that pixel's color picks the action: opaque red opens the mom
 * editor, opaque cyan the dad editor, and opaque green the child's Sex_Selection step. Each goes
 * through launchInBackground with a highlighted drawable. The selection's free flag picks the free
 * editor classes, and green first asks ChildrenDatabase whether parent data exists.
 */
package com.valbetor.ourschildren;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

class ImageColorTouchListener implements View.OnTouchListener {
  private final ImageView imageView;
  final Family_Selection selection;
  
  ImageColorTouchListener(Family_Selection selection, ImageView imageView) {
	  this.selection = selection;
    this.imageView = imageView;
  }

   @Override
  public boolean onTouch(View v, MotionEvent event) {
    // Every event returns true, so the view keeps receiving the gesture after ACTION_DOWN. Only
    // ACTION_UP triggers an action.
    int action = event.getAction();
    try {
      if (action == MotionEvent.ACTION_UP) {
    	// A drawable that is not a BitmapDrawable throws here and is caught below, so the touch
    	// does nothing.
    	Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        float[] eventXY = new float[] {event.getX(), event.getY()};

          // map the touch point into bitmap coordinates
          Matrix invertMatrix = new Matrix();
          // Inverting the image matrix turns view coordinates into bitmap coordinates. With the
          // image drawn at scale 2, a touch at (100, 50) maps to pixel (50, 25).
          imageView.getImageMatrix().invert(invertMatrix);
          invertMatrix.mapPoints(eventXY);

          Integer x = Integer.valueOf((int) eventXY[0]);
          Integer y = Integer.valueOf((int) eventXY[1]);

          // Valid pixels run from 0 to height - 1 and width - 1; a touch outside them is ignored.
          if(bitmap.getHeight() <= y || y < 0) {
             	return true;
          }
          if(bitmap.getWidth() <= x || x < 0) {
             	return true;
          }
          int touchedRGB = bitmap.getPixel(x, y);
          int alpha = Color.alpha(touchedRGB);
          int red = Color.red(touchedRGB);
          int blue = Color.blue(touchedRGB);
          int green = Color.green(touchedRGB);
          // Builds #AARRGGBB in upper-case hex, so an opaque pure red pixel gives #FFFF0000. Any
          // other shade matches none of the three colors.
          String newColorString = String.format("#%02X%02X%02X%02X",alpha,red,green,blue);
      	
          if (newColorString.equalsIgnoreCase("#FFFF0000")) {
              if (!selection.free) selection.launchInBackground(R.drawable.family_momselected, Mom_edit.class);
        	  else selection.launchInBackground(R.drawable.family_momselected, Mom_edit_Free.class);
          }
          // When no parent data exists, the method closes the store and returns here.
          if (newColorString.equalsIgnoreCase("#FF00FF00")) {
              ChildrenDatabase db = new ChildrenDatabase();
              db.open(selection);
              boolean empty;
      	      if (!selection.free) {
      		      empty = db.hasDefaultGroups(selection.familyId);
      	      } else empty = db.isFreeResultEmpty();
              if (empty) {
                selection.assistantMessenger.showFromResource(R.string.assistent_select_parentempty);
                db.close();
                return true;
               } 
              db.close();
        	  selection.launchInBackground(R.drawable.family_childselected, Sex_Selection.class);
          }
          if (newColorString.equalsIgnoreCase("#FF00FFFF")) {
              if (!selection.free) selection.launchInBackground(R.drawable.family_dadselected, Dad_edit.class);
        	  else selection.launchInBackground(R.drawable.family_dadselected, Dad_edit_Free.class);
          }          
      }      
    } catch (Exception e) {
      // Errors are only logged, and the event still counts as handled.
      e.printStackTrace();
    }
    return true;
  }

}
