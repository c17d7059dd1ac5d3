package com.valbetor.ourschildren;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the app's name and a short text from its layout.
 */
public class AboutActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
	}
}
