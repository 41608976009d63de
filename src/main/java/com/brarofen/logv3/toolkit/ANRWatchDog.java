package com.brarofen.logv3.toolkit;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.brarofen.logv3.model.packages.ApplicationCrashEvent;

/**
 * Checks every 15 seconds that the main thread still runs posted work, and reports an ANR as a
 * crash event the first time it does not.
 */
class ANRWatchDog {

  enum ACKStatus {
    ACK_RESPONDED, ACK_WAITING, ANR
  }

  volatile ACKStatus status = ACKStatus.ACK_RESPONDED;
  final Handler mainHandler = new Handler(Looper.getMainLooper());
  final Handler checkHandler;
  final Runnable ackRunnable = new AckResetRunnable(this);
  final Runnable checkRunnable = new AnrCheckRunnable(this);
  private final UiLogManager manager;

  ANRWatchDog(UiLogManager manager) {
    this.manager = manager;
    // Its own thread, so the check keeps running while the main thread is stuck.
    HandlerThread thread = new HandlerThread("anr-watchdog");
    thread.start();
    checkHandler = new Handler(thread.getLooper());
  }

  void start() {
    // Only the first check is posted here, 15000 ms out.
    checkHandler.postDelayed(checkRunnable, 15000L);
  }

  void reportAnr() {
    manager.reportCrash(new ApplicationCrashEvent.Builder());
  }
}
