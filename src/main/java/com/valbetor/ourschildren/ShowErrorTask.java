/*
 * Shows a general warning dialog, posted when no export file exists at the fixed path.
 */
package com.valbetor.ourschildren;

class ShowErrorTask implements Runnable {
	
	final ExportRunnable owner;
	
	ShowErrorTask(final ExportRunnable owner) {
		
		this.owner = owner;
	}
  public void run() {
	  
	  this.owner.activity.activity.assistant.showFromResource(R.string.assistent_error);
	  
  }
}
