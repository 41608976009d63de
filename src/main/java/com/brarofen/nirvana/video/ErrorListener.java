/*
 * Handles a MediaPlayer error by logging the codes, putting the owning player into ERROR,
 * forwarding the codes to its callback and then releasing the player.
 */
package com.brarofen.nirvana.video;

import android.media.MediaPlayer;

import com.brarofen.base.log.Log;

class ErrorListener implements MediaPlayer.OnErrorListener {
  final RippleMediaPlayer player;

  ErrorListener(RippleMediaPlayer player) {
    this.player = player;
  }

  @Override
  public boolean onError(MediaPlayer mp, int what, int extra) {
    Log.d(RippleMediaPlayer.TAG, "error: " + what + ", " + extra);
    player.state = RippleMediaPlayer.State.ERROR;
    player.targetState = RippleMediaPlayer.State.ERROR;
    if (player.callback != null) {
      player.callback.onError(what, extra);
    }
    // Runs after the callback, so the callback still sees ERROR; release then frees the
    // MediaPlayer and sets both states back to IDLE.
    player.release();
    // True marks the error as handled, so MediaPlayer does not also call the completion listener.
    return true;
  }

}
