/*
 * Sets the calls for a video controller: attach a MediaPlayerControl source, prepare, start,
 * pause, resume, stop, mute, release and react to playback completion.
 */
package com.brarofen.nirvana.view.video2;

import com.brarofen.nirvana.video.MediaPlayerControl;

public interface VideoController2 {

  void prepare();

  void onCompletion();

  void setSource(MediaPlayerControl mediaPlayerControl);

  void setMuted(boolean muted);

  void start();

  void pause();

  void resume();

  void stop();

  void release();
}
