package com.brarofen.shuffle;

import android.content.Context;

import com.brarofen.appmanager.config.AppManagerConfig;

/**
 * Shuffle's AppManager settings; the defaults of AppManagerConfig serve it.
 */
public class ShuffleConfig extends AppManagerConfig {

  /**
   * Calls AppManagerConfig's no-argument constructor.
   */
  public ShuffleConfig(Context context) {
  }
}
