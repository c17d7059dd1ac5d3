/*
 * When the warning is confirmed, starts ResultRequestTask on a new thread with the chosen sex.
 */
package com.valbetor.ourschildren;

import android.content.DialogInterface;
import android.os.Handler;

class WarningOkListener implements DialogInterface.OnClickListener {
	
	final Sex_Selection activity;
	
	private final int sex;
	
	WarningOkListener(final Sex_Selection activity, final int sex) {
		
		this.activity = activity;
		this.sex = sex;
	}
	
	public void onClick(DialogInterface dialog, int i) {
		
		try
		{
			
			// The Handler is created on the thread running this callback, so tasks that
			// ResultRequestTask posts through it run back on that thread.
			Handler handler = new Handler();
			
			new Thread(new ResultRequestTask(this, handler, sex)).start();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
