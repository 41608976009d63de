/*
 * Refreshes the owning player's stored video size when MediaPlayer reports a change, logs nonzero
 * sizes and passes the size on to the callback.
 */
package com.brarofen.nirvana.video;

import android.media.MediaPlayer;

import com.brarofen.base.log.Log;

class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
  final RippleMediaPlayer player;

  VideoSizeListener(RippleMediaPlayer player) {
    this.player = player;
  }

  @Override
  public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
    // The size is read back from MediaPlayer rather than taken from the arguments; a zero size,
    // which MediaPlayer gives when none is known yet, is still passed to the callback.
    player.videoWidth = mp.getVideoWidth();
    player.videoHeight = mp.getVideoHeight();
    if (player.videoWidth != 0 && player.videoHeight != 0) {
      Log.i(RippleMediaPlayer.TAG, "video size: " + player.videoWidth +", "+ player.videoHeight);
    }
    if (player.callback != null) {
      player.callback.onVideoSizeChanged(player.videoWidth, player.videoHeight);
    }
  }
}
