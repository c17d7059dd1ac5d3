/*
 * Wraps a single container.addView call in a Runnable. When run() is invoked, it attaches the
 * stored child to the stored container using the RelativeLayout parameters fixed at construction.
 */
package com.valbetor.ourschildren;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

class AddViewRunnable implements Runnable {
	private final ViewGroup container;
	final AssistantHelper helper;
	
	private final View child;
	private final RelativeLayout.LayoutParams params;

	AddViewRunnable(AssistantHelper helper,
			ViewGroup container, View child, RelativeLayout.LayoutParams params) {
		this.helper = helper;
		this.container = container;
		this.child = child;
		this.params = params;
	}

	@Override
	public void run() {
		container.addView(child, params);
	}
}
