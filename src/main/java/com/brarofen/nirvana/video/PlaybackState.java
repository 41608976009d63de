/*
 * Saved snapshot of whether a source was playing and its position in milliseconds.
 */
package com.brarofen.nirvana.video;

public class PlaybackState {
  public boolean playing;
  public int position;

  public PlaybackState(boolean playing, int position) {
    this.playing = playing;
    this.position = position;
  }
}
