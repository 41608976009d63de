/*
 * Toggles playback on the owner's video view and logs the click as a button PAUSE or PLAY action
 * with the video URL. scheduleHide is called before the toggle on every click, isPlayingCurrent
 * chooses between stop and play, and handleClick always returns true.
 */
package com.brarofen.nirvana.view.video2;

import android.view.View;

import com.brarofen.logv3.model.packages.ViewLogPackage;
import com.brarofen.nirvana.log.ThrottledClickListener;

class PlayPauseClickListener extends ThrottledClickListener {

  private final VideoGestureController owner;

  PlayPauseClickListener(VideoGestureController owner) {
    this.owner = owner;
  }

  @Override
  public boolean handleClick(View view) {
    owner.scheduleHide();
    if (owner.videoView.isPlayingCurrent()) {
      owner.videoView.stop();
      logElementClick(
          view,
          "ui",
          ViewLogPackage.Element.BUTTON,
          ViewLogPackage.Action.PAUSE,
          owner.videoView.getUrl(),
          null);
    } else {
      owner.videoView.play();
      logElementClick(
          view,
          "ui",
          ViewLogPackage.Element.BUTTON,
          ViewLogPackage.Action.PLAY,
          owner.videoView.getUrl(),
          null);
    }
    return true;
  }

}
