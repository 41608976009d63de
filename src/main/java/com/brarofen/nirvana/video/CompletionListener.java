/*
 * When playback reaches the end, marks both the current and target state of the owning
 * RippleMediaPlayer as completed, then tells its callback if one is set.
 */
package com.brarofen.nirvana.video;

import android.media.MediaPlayer;

class CompletionListener implements MediaPlayer.OnCompletionListener {
  private final RippleMediaPlayer player;

  CompletionListener(RippleMediaPlayer player) {
    this.player = player;
  }

  @Override
  public void onCompletion(MediaPlayer mp) {
    player.state = RippleMediaPlayer.State.PLAYBACK_COMPLETED;
    player.targetState = RippleMediaPlayer.State.PLAYBACK_COMPLETED;
    if (player.callback != null) {
      player.callback.onCompletion();
    }
  }
}
