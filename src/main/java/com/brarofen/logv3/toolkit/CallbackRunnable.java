package com.brarofen.logv3.toolkit;

import com.brarofen.base.services.AlarmService.Callback;

/**
 * Runs the callback's onCompleted; the host is kept but is not used here.
 */
class CallbackRunnable implements Runnable {

  final AlarmHost host;
  final Callback callback;

  CallbackRunnable(AlarmHost host, Callback callback) {
    this.host = host;
    this.callback = callback;
  }

  @Override
  public void run() {
    this.callback.onCompleted();
  }

}
