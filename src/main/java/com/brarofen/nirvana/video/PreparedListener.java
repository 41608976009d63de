/*
 * Runs when asynchronous preparation finishes: records the video size, applies a seek queued while
 * preparing, moves the player to the state the client asked for meanwhile, then tells the
 * callback.
 */
package com.brarofen.nirvana.video;

import android.media.MediaPlayer;

import com.brarofen.base.log.Log;

class PreparedListener implements MediaPlayer.OnPreparedListener {
  final RippleMediaPlayer player;

  PreparedListener(RippleMediaPlayer player) {
    this.player = player;
  }

  @Override
  public void onPrepared(MediaPlayer mp) {
    // The state must become PREPARED before the calls below, because seekTo, start and pause only
    // act on the MediaPlayer once isReady is true.
    player.state = RippleMediaPlayer.State.PREPARED;
    player.videoWidth = mp.getVideoWidth();
    player.videoHeight = mp.getVideoHeight();

    int seekToPosition = player.seekPosition;
    // Zero means no seek was queued while preparing.
    if (seekToPosition != 0) {
      player.seekTo(seekToPosition);
    }

    if (player.videoWidth != 0 && player.videoHeight != 0) {
      Log.i(RippleMediaPlayer.TAG, "video size: " + player.videoWidth +", "+ player.videoHeight + " " + player.targetState);
    }

    if (player.targetState == RippleMediaPlayer.State.PLAYING) {
      player.start();
    } else if (player.targetState == RippleMediaPlayer.State.PAUSED) {
      player.pause();
    }

    if (player.callback != null) {
      player.callback.onPrepared();
    }
  }
}
