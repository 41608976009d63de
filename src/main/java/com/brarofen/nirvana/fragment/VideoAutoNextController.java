/*
 * Gesture controller for the video view. When playback completes, it advances the fragment's
 * playlist index and shows the next entry, but does nothing on the last entry.
 */
package com.brarofen.nirvana.fragment;

import com.brarofen.nirvana.view.video2.VideoGestureController;
import com.brarofen.nirvana.view.video2.VideoPlayView;

class VideoAutoNextController extends VideoGestureController {

  final VideoPlayFragment fragment;

  VideoAutoNextController(VideoPlayFragment fragment, VideoPlayView view) {
    super(view);
    this.fragment = fragment;
  }

  @Override
  public void onCompletion() {
    if (fragment.currentIndex + 1 < fragment.playlist.size()) {
      fragment.currentIndex++;
      fragment.showCurrent();
    }
  }
}
