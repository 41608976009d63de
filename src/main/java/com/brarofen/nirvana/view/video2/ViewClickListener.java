/*
 * Taps toggle the owner's controls, hiding them when isShowing is true and showing them otherwise;
 * handleClick returns false in both cases.
 */
package com.brarofen.nirvana.view.video2;

import android.view.View;

import com.brarofen.nirvana.log.ThrottledClickListener;

class ViewClickListener extends ThrottledClickListener {

  private final VideoGestureController owner;

  ViewClickListener(VideoGestureController owner) {
    this.owner = owner;
  }

  @Override
  public boolean handleClick(View view) {
    if (owner.isShowing()) {
      owner.hideControls();
    } else {
      owner.showControls();
    }
    return false;
  }

}
