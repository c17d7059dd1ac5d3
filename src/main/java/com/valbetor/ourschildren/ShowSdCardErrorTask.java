/*
 * Shows the SD-card warning dialog. It is posted when storage is not writable, after which the
 * export job returns.
 */
package com.valbetor.ourschildren;

class ShowSdCardErrorTask implements Runnable {
	
	final ExportRunnable owner;
	
	ShowSdCardErrorTask(final ExportRunnable owner) {
		
		this.owner = owner;
	}
  public void run() {
	  
	  this.owner.activity.activity.assistant.showFromResource(R.string.assistent_SDCard_error);
	  
  }
}
