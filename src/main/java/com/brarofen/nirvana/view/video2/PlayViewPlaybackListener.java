/*
 * Passes player callbacks to a VideoPlayView: prepared resumes playback only while the view's
 * playing flag is set, an error stops the view and shows a short generic toast, completion goes to
 * the media controller, and size changes resize the display.
 */
package com.brarofen.nirvana.view.video2;

import android.widget.Toast;

import com.brarofen.nirvana.card.video.R;
import com.brarofen.nirvana.video.PlaybackCallback;

class PlayViewPlaybackListener implements PlaybackCallback {

  private final VideoPlayView view;

  PlayViewPlaybackListener(VideoPlayView view) {
    this.view = view;
  }

  @Override
  public void onPrepared() {
    if (view.playing) {
      view.play();
    }
  }

  @Override
  public void onError(int what, int extra) {
    // The what and extra codes are ignored, so every error shows the same message.
    view.stop();
    Toast.makeText(view.getContext(), view.getContext().getString(R.string.video_error_unknown),
        Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onCompletion() {
    // After playback finishes, the controller decides what follows (by default its prepared state).
    view.mediaController.onCompletion();
  }

  @Override
  public void onVideoSizeChanged(int width, int height) {
    view.adjustDisplaySize(width, height);
  }
}
