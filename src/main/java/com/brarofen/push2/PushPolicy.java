package com.brarofen.push2;

/**
 * A check every push message must pass before it is handled.
 */
public abstract class PushPolicy {

  /**
   * Whether this check is switched on at the moment.
   */
  protected abstract boolean isEnabled();
}
