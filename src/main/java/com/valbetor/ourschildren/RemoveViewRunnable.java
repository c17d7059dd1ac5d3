/*
 * When run, removes one stored view from its stored container. The owner listener is kept, but run
 * touches only the container and the view.
 */
package com.valbetor.ourschildren;

import android.view.View;
import android.view.ViewGroup;

//Задача на удаление выбранного элемента
class RemoveViewRunnable implements Runnable {
	
	final TimerCancelClickListener owner;
	
	private final ViewGroup container;
	private final View view;
	
	RemoveViewRunnable(final TimerCancelClickListener owner, final ViewGroup container, final View view) {
		
		this.owner = owner;
		this.container = container;
		this.view = view;
	}
    public void run() {
        this.container.removeView(this.view);
    }
}
