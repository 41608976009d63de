/*
 * Throttled click handler for the player's previous button: it steps the fragment's shared
 * playlist index back by one, shows that entry, then logs a redirect click.
 */
package com.brarofen.nirvana.fragment;

import android.view.View;

import com.brarofen.logv3.model.packages.ViewLogPackage;
import com.brarofen.nirvana.log.ThrottledClickListener;

class PreviousClickListener extends ThrottledClickListener {

  final VideoPlayFragment fragment;

  PreviousClickListener(VideoPlayFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean handleClick(View v) {
    // showCurrent makes this button invisible at index 0.
    fragment.currentIndex--;
    fragment.showCurrent();
    this.logElementClick(v, "ui", ViewLogPackage.Element.BUTTON, ViewLogPackage.Action.REDIRECT,
        "video_player_previous", null);
    return true;
  }
}
