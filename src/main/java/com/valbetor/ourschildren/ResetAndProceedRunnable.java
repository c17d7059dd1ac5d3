/*
 * Second step of the selection flash. It restores the blank child_select_non image. If
 * selection.free is false, it shows the warning dialog for the sex code; otherwise it opens
 * ResultFree_Activity with the SexChild and Free extras.
 */
package com.valbetor.ourschildren;

import android.content.Intent;
import android.widget.ImageView;

class ResetAndProceedRunnable implements Runnable {
	final FlashSelectionRunnable task;
	private final ImageView view;
	private final int sex;

	ResetAndProceedRunnable(FlashSelectionRunnable task, ImageView view,
			int sex) {
		this.task = task;
		this.view = view;
		this.sex = sex;
	}

	@Override
	public void run() {
		view.setImageResource(R.drawable.child_select_non);
		if (!task.selection.free) {
			task.selection.showWarningDialog(sex);
		} else {
			Intent intent = new Intent(task.selection, ResultFree_Activity.class);
			intent.putExtra("SexChild", sex);
			intent.putExtra("Free", task.selection.free);
			task.selection.startActivity(intent);
		}
	}
}
