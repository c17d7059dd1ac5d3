/*
 * Shows the text for the clicked list row in a WebView. Row 0 uses the string at titleIds[2], and
 * other rows use the string at infoArray[position][3], wrapped in a minimal HTML page.
 */
package com.valbetor.ourschildren;

import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;

class InfoItemClickListener implements AdapterView.OnItemClickListener	{
	private final WebView webView;
	final InfoActivity activity;
	
	InfoItemClickListener (InfoActivity activity, WebView webView) {
		this.activity = activity;
	 this.webView = webView;		
	}
	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id)	{
		final String prefix = "<html><head><title></title></head><body>";
		final String postfix = "</body></html>";

		String strUtf8 = null;
    
		if (position == 0 && activity.titleIds != null) {
    	strUtf8 = activity.getResources().getString(activity.titleIds[2]);
		}
    if (position > 0 && activity.infoArray != null) strUtf8 = activity.getResources().getString(activity.infoArray[position][3]);

    // The base URL makes relative image paths in the text resolve against the app's assets images
    // folder.
    webView.loadDataWithBaseURL("file:///android_asset/images/", prefix + strUtf8 + postfix, "text/html", "UTF-8", null);
	}
}
