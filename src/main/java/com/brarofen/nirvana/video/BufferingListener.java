/*
 * Copies each buffering percentage reported by the Android MediaPlayer into the owning
 * RippleMediaPlayer, where getBufferPercentage reads it.
 */
package com.brarofen.nirvana.video;

import android.media.MediaPlayer;

class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {
  private final RippleMediaPlayer player;

  BufferingListener(RippleMediaPlayer player) {
    this.player = player;
  }

  @Override
  public void onBufferingUpdate(MediaPlayer mp, int percent) {
    player.bufferPercent = percent;
  }
}
