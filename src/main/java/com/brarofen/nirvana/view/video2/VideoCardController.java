/*
 * Controller for a video card in a list. It keeps the card's item for the click handler, installs
 * VideoClickListener on the view, and sets play-button and control visibility around each playback
 * state change.
 */
package com.brarofen.nirvana.view.video2;

import android.view.View;

import com.brarofen.nirvana.model.NirvanaItem;

/**
 * 控制视频卡片的View
 */
public class VideoCardController extends VideoController {

  /**
   * Item whose name VideoClickListener logs and passes to the full player page.
   */
  NirvanaItem model;

  public VideoCardController(VideoPlayView videoView, NirvanaItem model) {
    super(videoView);
    this.model = model;
    videoView.setOnClickListener(new VideoClickListener(this));
  }

  @Override
  public void start() {
    super.start();
    hideControls();
  }

  @Override
  public void pause() {
    super.pause();
    playButton.setVisibility(View.GONE);
  }

  @Override
  public void resume() {
    super.resume();
    playButton.setVisibility(View.GONE);
    showControls();
  }

  @Override
  public void stop() {
    super.stop();
    playButton.setVisibility(View.VISIBLE);
  }
}
