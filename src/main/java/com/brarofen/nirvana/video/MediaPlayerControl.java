/*
 * Playback controls and queries that RippleMediaPlayer implements over an Android MediaPlayer,
 * including a mute switch.
 */
package com.brarofen.nirvana.video;

public interface MediaPlayerControl {
  void start();

  void pause();

  int getDuration();

  int getCurrentPosition();

  boolean isPlaying();

  int getBufferPercentage();

  void setMuted(boolean muted);

  boolean isMuted();
}
