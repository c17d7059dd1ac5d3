/*
 * Calls showHelp on the owning task's selection from the handler's thread.
 */
package com.valbetor.ourschildren;

class SelectionUpdateRunnable implements Runnable {
  final SelectionTimerTask task;

  SelectionUpdateRunnable(SelectionTimerTask task) {
    this.task = task;
  }

  @Override
  public void run() {
    task.selection.showHelp();
  }

}
