/*
 * Events the player's listeners forward to the client: prepared, error codes, completion and new
 * video size.
 */
package com.brarofen.nirvana.video;

public interface PlaybackCallback {
  void onPrepared();
  void onError(int what, int extra);
  void onCompletion();
  void onVideoSizeChanged(int width, int height);
}
