/*
 * Runs one step of a watchdog cycle: from ACK_RESPONDED it posts an acknowledgement to the main
 * handler and waits, and if still waiting at the next run it reports an ANR once.
 */
package com.brarofen.logv3.toolkit;

import com.brarofen.logv3.toolkit.ANRWatchDog.ACKStatus;

class AnrCheckRunnable implements Runnable {

  final ANRWatchDog watchDog;

  AnrCheckRunnable(ANRWatchDog watchDog) {
    this.watchDog = watchDog;
  }

  @Override
  public void run() {
    switch (watchDog.status) {
      case ACK_RESPONDED:
        watchDog.status = ACKStatus.ACK_WAITING;
        watchDog.mainHandler.post(watchDog.ackRunnable);
        break;
      case ACK_WAITING:
        // The main thread did not answer since the last check.
        watchDog.reportAnr();
        watchDog.status = ACKStatus.ANR;
        break;
      case ANR:
        break;
    }
    // Reschedules itself every 15 s in every state, so a late acknowledgement moves ANR back to
    // ACK_RESPONDED.
    watchDog.checkHandler.postDelayed(watchDog.checkRunnable, 15000L);
  }

}
