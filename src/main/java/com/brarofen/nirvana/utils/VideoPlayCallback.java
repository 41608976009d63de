package com.brarofen.nirvana.utils;

/**
 * A player view that ReceiverMonitor stops when the network goes away.
 */
public interface VideoPlayCallback {
  boolean isPlayingCurrent();

  void stop();
}
