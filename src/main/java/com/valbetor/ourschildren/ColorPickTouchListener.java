/*
 * On a finger lift, maps the touch point into bitmap pixels and reads the color there. An opaque
 * pure red pixel starts the boy choice (code 0) through selection.startBackgroundWork. An opaque
 * cyan pixel starts the girl choice (code 1). Any other color, or a point outside the bitmap, does
 * nothing.
 */
package com.valbetor.ourschildren;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

class ColorPickTouchListener implements View.OnTouchListener {
	final Sex_Selection selection;
	private final ImageView imageView;

	ColorPickTouchListener(Sex_Selection selection, ImageView imageView) {
		this.selection = selection;
		this.imageView = imageView;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			try {
				Drawable drawable = imageView.getDrawable();
				Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
				float[] eventXY = { event.getX(), event.getY() };
				Matrix invertMatrix = new Matrix();
				// The image matrix takes bitmap coordinates to view coordinates. Its inverse
				// therefore turns the touch position into the bitmap pixel under the finger,
				// whatever scaling the ImageView applies.
				imageView.getImageMatrix().invert(invertMatrix);
				invertMatrix.mapPoints(eventXY);
				Integer x = Integer.valueOf((int) eventXY[0]);
				Integer y = Integer.valueOf((int) eventXY[1]);

				// just return if the point is out of the image; this avoids
				// crashes in getPixel
				if ((bitmap.getHeight() <= y) || (y < 0)
						|| (bitmap.getWidth() <= x)
						|| (x < 0)) {
					return true;
				}

				// access the pixel
				int touchedRGB = bitmap.getPixel(x, y);

				int alpha = Color.alpha(touchedRGB);
				int red = Color.red(touchedRGB);
				int blue = Color.blue(touchedRGB);
				int green = Color.green(touchedRGB);

				// convert the pixel to an HTML color format
				String hex = String.format("#%02X%02X%02X%02X", alpha, red,
						green, blue);

				if (hex.equalsIgnoreCase("#FFFF0000")) {
					selection.startBackgroundWork(R.drawable.child_select_boy, 0);
				}

				if (hex.equalsIgnoreCase("#FF00FFFF")) {
					selection.startBackgroundWork(R.drawable.child_select_girl, 1);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		// Every event is consumed, so the view keeps receiving the gesture through to ACTION_UP.
		return true;
	}
}
