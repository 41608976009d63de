/*
 * Throttled click handler for the video player's close button: it logs a close action on the
 * tapped view, then finishes the host activity.
 */
package com.brarofen.nirvana.fragment;

import android.view.View;

import com.brarofen.logv3.model.packages.ViewLogPackage;
import com.brarofen.nirvana.log.ThrottledClickListener;

class CloseClickListener extends ThrottledClickListener {
  
  final VideoPlayFragment fragment;

  CloseClickListener(VideoPlayFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean handleClick(View v) {
    logElementClick(v, "ui", ViewLogPackage.Element.BUTTON, ViewLogPackage.Action.CLOSE,
        null, null);
    fragment.finishActivity();
    return true;
  }
}
