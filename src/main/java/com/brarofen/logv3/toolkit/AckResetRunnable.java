/*
 * Sets the shared watchdog status to ACK_RESPONDED when run, answering the periodic check.
 */
package com.brarofen.logv3.toolkit;

class AckResetRunnable implements Runnable {

  final ANRWatchDog watchDog;

  AckResetRunnable(ANRWatchDog watchDog) {
    this.watchDog = watchDog;
  }

  @Override
  public void run() {
    watchDog.status = ANRWatchDog.ACKStatus.ACK_RESPONDED;
  }

}
