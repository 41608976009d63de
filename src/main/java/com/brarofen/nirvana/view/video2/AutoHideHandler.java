/*
 * Handles messages on the given Looper for the owning controller; a message with what code 0 calls
 * hideControls, and every other code is ignored.
 */
package com.brarofen.nirvana.view.video2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class AutoHideHandler extends Handler {

  private final VideoGestureController owner;

  public AutoHideHandler(VideoGestureController owner, Looper looper) {
    super(looper);
    this.owner = owner;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case 0:
        owner.hideControls();
        break;
      default:
        break;
    }
  }

}
