package com.brarofen.logv3.toolkit;

/**
 * Posted to the main thread; running it shows the main thread is still responsive.
 */
class AckResetRunnable implements Runnable {

  final WatchDogHolder holder;

  AckResetRunnable(WatchDogHolder holder) {
    this.holder = holder;
  }

  @Override
  public void run() {
    holder.watchDog.status = ANRWatchDog.ACKStatus.ACK_RESPONDED;
  }

}
