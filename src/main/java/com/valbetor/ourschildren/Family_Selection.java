/*
 * Opens one family, either a stored record or the free-mode results row when the "Free" flag is
 * set, and shows its title in a font loaded from assets. The family id and flag come from the
 * saved state after a configuration change, or else from the intent. In stored mode the id is also
 * saved as quickLoadId in preferences, and a missing record ends the screen at once. Touches on
 * the family image go to a listener that also gets the mask image. When the assistant is on, a
 * timer fires after 2 seconds and then every 60 seconds; onStop cancels it and onRestart starts a
 * new one. showHelp shows help text and runs a frame animation. launchInBackground starts a
 * SelectionFlashRunnable on its own thread.
 */
package com.valbetor.ourschildren;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Timer;

/**
 * Allows navigation to Mother and Father section.
 * Lets the user pick the mother or father section of one family, either a stored record or the
 * free-mode results.
 */
public class Family_Selection extends Activity {
	AssistantHelper assistantMessenger;
	PreferencesStore settings;
	Timer helpTimer;
	int familyId;
	ChildTraitCatalog optionValues; // Traits options
	int sex;
	String title = null;
	/**
	 * This is a boxed flag: false means a stored family record, and true means the free-mode
	 * results row.
	 */
	Boolean free = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_family_selection);
		// Any failure below is printed and ends the screen, so no partly set up screen stays.
		try {
			if (savedInstanceState != null
					&& savedInstanceState.containsKey("ConfigChanged") == true) {
				familyId = savedInstanceState.getInt("FamilyId");
				free = savedInstanceState.getBoolean("Free", false);
			} else {
				familyId = getIntent().getExtras().getInt("FamilyId");
				free = getIntent().getExtras().getBoolean("Free", false);
			}

			// Get strings for choices
			optionValues = new ChildTraitCatalog();

			ChildrenDatabase fs = new ChildrenDatabase();
			fs.open(this);
			// The finally block closes the database on every path, including the early return when
			// the record is missing.
			try {
				settings = new PreferencesStore(this);
				settings.load();
				ContentValues cv = null;
				if (free == false) {
					// A missing id ends the screen here; finish() alone would not stop the setup.
					if (fs.recordExists(familyId) == false) {
						finish();
						return;
					}
					// Saving the id as quickLoadId lets the main screen's quick-load button reopen
					// this family.
					settings.quickLoadId = familyId;
					settings.save();
					cv = fs.getRecord(familyId);
					title = cv.getAsString("title");
					// Stored records keep the parent role under "sex", while the free-results row
					// keeps it under "parentsex"; both fill the sex field.
					sex = cv.getAsInteger("sex");
				} else {
					cv = fs.getFreeResults();
					title = cv.getAsString("title");
					sex = cv.getAsInteger("parentsex");
				}
			} finally {
				fs.close();
			}

			Typeface face = Typeface.createFromAsset(getAssets(), "fonts/ACADEMYI.ttf"); 
			TextView caption = (TextView) findViewById(R.id.textView1);
			caption.setTypeface(face);
			caption.setText(title);

			ImageView maskImageView = (ImageView) findViewById(R.id.FamilyMaskImage);
			ImageView familyImageView = (ImageView) findViewById(R.id.FamilyImage);
			// Touches on the family image go to ImageColorTouchListener, which gets the mask image
			// view along with this activity.
			familyImageView.setOnTouchListener(new ImageColorTouchListener(this, maskImageView));

			assistantMessenger = new AssistantHelper(this);
			if (settings.showAssistant == true) {
				helpTimer = new Timer();
				final Handler handler = new Handler();
				// The task runs first after 2 seconds and then every 60 seconds until onStop
				// cancels the timer.
				helpTimer.schedule(new SelectionTimerTask(this, handler), 2000, 60000);
			}
		} catch (Exception e) {
			e.printStackTrace();
			finish();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		        getMenuInflater().inflate(R.menu.family_selection, menu);
		return true;
	}
	
	public void showHelp() {
		try {
			// Help failures are only logged, so a missing view or resource does not end the
			// screen.
			assistantMessenger.showFromResource(R.string.assistent_select_momdad);
			ImageView maskImageView = (ImageView) findViewById(R.id.FamilySelectImage);
			(new FrameAnimationRunnable(this, maskImageView)).run();
		} catch (Exception e) {
			Log.i("Ours Children Exception", e.toString());
		}
	}

	@Override
	protected void onDestroy() {
		try {
			assistantMessenger.finalize();
		} catch (Throwable e) { e.printStackTrace(); }
		super.onDestroy();
	}
	
	public void launchInBackground(int imageResId, Class<?> activity) {
		try {
			// The runnable runs on a new thread rather than on the UI thread, and a failure to
			// start it is only printed.
			Thread t = new Thread (new SelectionFlashRunnable(this, imageResId, activity));
			t.start();
		} catch (Exception e) { e.printStackTrace(); }
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = false;
		switch (item.getItemId()) {
			// Only the help item is handled here, and every other item goes to the base class.
			case (R.id.action_show_help): {
				showHelp();
				result = true;
				break;
			}
			default:
				result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		savedInstanceState.putString("ConfigChanged", "true");
		savedInstanceState.putInt("FamilyId", familyId);
		savedInstanceState.putBoolean("Free", free);
		super.onSaveInstanceState(savedInstanceState);
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		// onStop cancelled the assistant's timer; a new one takes up the tips again.
		if (helpTimer != null && settings.showAssistant == true) {
			helpTimer = new Timer();
			helpTimer.schedule(new SelectionTimerTask(this, new Handler()), 2000, 60000);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		try {
			if (helpTimer != null) {
				if (settings != null && settings.showAssistant == true) {
					helpTimer.cancel();
					helpTimer.purge();
				}
			}
		} catch (Exception e) { e.printStackTrace(); }
	}

	int animationFrame = 0;
}
