/*
 * Keeps one screen-off receiver for the whole process that suspends the players registered with
 * it. getInstance creates it lazily and registers it with the application context on that first
 * call, so players should be added through getInstance().register. onReceive calls suspend on each
 * callback that is still strongly held somewhere else.
 */
package com.brarofen.nirvana.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.brarofen.base.config.GlobalConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Listens for the screen going off and suspends every registered player. Players are held weakly,
 * since they never unregister.
 */
public class ReceiverMonitor extends BroadcastReceiver {
  private static ReceiverMonitor instance;
  private final Set<VideoPlayCallback> callbacks =
      Collections.newSetFromMap(new WeakHashMap<VideoPlayCallback, Boolean>());

  /**
   * Synchronized so two concurrent first calls can't create and register two receivers.
   */
  public static synchronized ReceiverMonitor getInstance() {
    if (instance == null) {
      instance = new ReceiverMonitor();
      GlobalConfig.getAppContext().registerReceiver(instance,
          new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }
    return instance;
  }

  public void register(VideoPlayCallback callback) {
    callbacks.add(callback);
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Iterates a snapshot, so the loop is not broken if the weak set changes during the pass,
    // whether by a register call or by garbage collection.
    for (VideoPlayCallback callback : new ArrayList<VideoPlayCallback>(callbacks)) {
      callback.suspend();
    }
  }
}
