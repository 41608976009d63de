package com.brarofen.push2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Push messages arrive here as ACTION_MESSAGE broadcasts; their notifications come back as
 * ACTION_OPEN when opened.
 */
public class PushReceiver extends BroadcastReceiver {

  /**
   * Senders must use these exact action strings for the broadcast to be handled.
   */
  public static final String ACTION_MESSAGE = "com.brarofen.push2.action.MESSAGE";
  public static final String ACTION_OPEN = "com.brarofen.push2.action.OPEN";

  @Override
  public void onReceive(Context context, Intent intent) {
    // A broadcast with any other action, or with none, is ignored.
    if (ACTION_MESSAGE.equals(intent.getAction())) {
      PushManager.getInstance().onMessage(intent);
    } else if (ACTION_OPEN.equals(intent.getAction())) {
      PushManager.getInstance().onOpen(intent);
    }
  }
}
