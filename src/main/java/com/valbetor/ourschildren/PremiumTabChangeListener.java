/*
 * Tab change listener for the premium activity; its callback is empty, so switching tabs starts no
 * work here.
 */
package com.valbetor.ourschildren;

import android.widget.TabHost;

class PremiumTabChangeListener implements TabHost.OnTabChangeListener {

	final Premium_Activity owner;

	PremiumTabChangeListener(final Premium_Activity premium_Activity) {
		super();
		owner = premium_Activity;

	}

	@Override
	public void onTabChanged(final String tabId) {
	}
}
