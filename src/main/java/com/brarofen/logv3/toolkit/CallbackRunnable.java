/*
 * Runnable that completes an alarm-service callback by calling its onCompleted, holding the
 * LogSender it was created for.
 */
package com.brarofen.logv3.toolkit;

import com.brarofen.base.services.AlarmService.Callback;
import com.brarofen.logv3.LogSender;

class CallbackRunnable implements Runnable {

  final LogSender host;
  final Callback callback;

  CallbackRunnable(LogSender host, Callback callback) {
    this.host = host;
    this.callback = callback;
  }

  @Override
  public void run() {
    this.callback.onCompleted();
  }

}
