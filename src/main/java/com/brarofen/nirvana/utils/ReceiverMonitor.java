package com.brarofen.nirvana.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.brarofen.base.utils.NetworkUtil;
import com.brarofen.nirvana.Nirvana;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Listens for connectivity changes once for all player views and stops the playing ones when the
 * network is lost. Views are held weakly, so a registered view can still be collected.
 */
public class ReceiverMonitor extends BroadcastReceiver {
  private static ReceiverMonitor instance;
  private final Set<VideoPlayCallback> callbacks =
      Collections.newSetFromMap(new WeakHashMap<VideoPlayCallback, Boolean>());

  public static synchronized ReceiverMonitor getInstance() {
    if (instance == null) {
      instance = new ReceiverMonitor();
      Nirvana.getContext().registerReceiver(instance,
          new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
    return instance;
  }

  public void register(VideoPlayCallback callback) {
    callbacks.add(callback);
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (NetworkUtil.isNetworkConnected(context)) {
      return;
    }
    for (VideoPlayCallback callback : new ArrayList<VideoPlayCallback>(callbacks)) {
      if (callback.isPlayingCurrent()) {
        callback.stop();
      }
    }
  }
}
