/*
 * Throttled click handler for the player's next button: it advances the fragment's shared playlist
 * index, shows that entry, then logs a redirect click.
 */
package com.brarofen.nirvana.fragment;

import android.view.View;

import com.brarofen.logv3.model.packages.ViewLogPackage;
import com.brarofen.nirvana.log.ThrottledClickListener;

class NextClickListener extends ThrottledClickListener {

  final VideoPlayFragment fragment;

  NextClickListener(VideoPlayFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean handleClick(View v) {
    // showCurrent makes this button invisible on the last playlist entry.
    fragment.currentIndex++;
    fragment.showCurrent();
    this.logElementClick(v, "ui", ViewLogPackage.Element.BUTTON, ViewLogPackage.Action.REDIRECT,
        "video_player_next", null);
    return true;
  }
}
