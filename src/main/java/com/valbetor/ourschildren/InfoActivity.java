/*
 * Shows an info screen: a list of topics built from the intent's title ids and an int grid, next
 * to a WebView that renders the HTML of the selected topic. The layout is chosen by orientation.
 * Parent sex is kept across configuration changes, while the title ids and grid are read from the
 * intent each time. Clicks on the list go to InfoItemClickListener together with the WebView.
 */
package com.valbetor.ourschildren;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebView;
import android.widget.ListView;

public class InfoActivity extends Activity {
	PreferencesStore settings;
	int parentSex;
	int[][] infoArray;
	int[] titleIds;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				setContentView(R.layout.activity_info_l);
			} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				setContentView(R.layout.activity_info_p);
			}
	
			if (savedInstanceState != null
					&& savedInstanceState.containsKey("ConfigChanged") == true) {
				parentSex = savedInstanceState.getInt("ParentSex");
			} else {
				parentSex = getIntent().getExtras().getInt("ParentSex");
			}
			// The title ids and grid come from the intent, which a configuration change keeps.
			titleIds = getIntent().getExtras().getIntArray("Title");
			// Reads an IntMatrixHolder serialized under "InfArray", inside a bundle extra of the
			// same name, and takes its int grid.
			infoArray = ((IntMatrixHolder) getIntent().getBundleExtra("InfArray").getSerializable("InfArray")).getGrid();
			final WebView infoWeb = (WebView) findViewById(R.id.webView1);
			
			WebSettings infoWebSettings = infoWeb.getSettings();
			infoWebSettings.setDefaultTextEncodingName("utf-8");
			infoWebSettings.setLayoutAlgorithm(LayoutAlgorithm.SINGLE_COLUMN);
			infoWebSettings.setJavaScriptEnabled(true);
			
			ListView infoList = (ListView) findViewById(R.id.listView1);
			ItemListAdapter infoAdapter = new ItemListAdapter(this);
			// List row 0 is the first title id with the cameo image. The loop starts at grid row
			// 1, so grid row 0 is not listed, and a grid of 4 rows gives 4 list items.
			infoAdapter.addItem(titleIds[0], R.drawable.cameo);
			for (int i = 1; i <= infoArray.length - 1; i++)
				infoAdapter.addItem(infoArray[i][0], infoArray[i][1]);
			infoList.setAdapter(infoAdapter);
			infoList.setOnItemClickListener(new InfoItemClickListener(this, infoWeb));
			
			// titleIds[2] names the HTML string shown first, which matches list item 0 being
			// checked below, so the array needs at least three entries.
			String web_html = getResources().getString(titleIds[2]);
			infoList.setItemChecked(0, true);
			infoWeb.setBackgroundColor(Color.TRANSPARENT);
			// The base URL lets relative image paths in the HTML load from the app's assets/images
			// folder.
			infoWeb.loadDataWithBaseURL("file:///android_asset/images/", "<html><head><title></title></head><body>" + web_html + "</body></html>", "text/html", "UTF-8", null);
			settings = new PreferencesStore(this);
			settings.load();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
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
		savedInstanceState.putInt("ParentSex", parentSex);
	
		super.onSaveInstanceState(savedInstanceState);
	}
}
