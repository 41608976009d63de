package com.brarofen.logv3.toolkit;

import android.content.Context;

/**
 * Runs a display check for a context, posted so that it runs after layout.
 */
class DisplayCheckTask implements Runnable {

  final Context context;

  DisplayCheckTask(Context context) {
    this.context = context;
  }

  @Override
  public void run() {
    // The dispatcher ignores contexts that are not listening activities.
    LogDispatcher.getInstance().checkDisplay(context);
  }
}
