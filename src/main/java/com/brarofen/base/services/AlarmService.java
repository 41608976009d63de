package com.brarofen.base.services;

/**
 * Holds the callback that scheduled work reports its end through.
 */
public final class AlarmService {

  /**
   * Holds no state and cannot be instantiated.
   */
  private AlarmService() {}

  public interface Callback {
    void onCompleted();
  }
}
