package com.brarofen.nirvana.utils;

/**
 * A video player that ReceiverMonitor suspends when the screen goes off.
 */
public interface VideoPlayCallback {

  /**
   * Called on the main thread when the screen turns off.
   */
  void suspend();
}
