/*
 * Controller for the full player, built on VideoController, that installs click and touch
 * listeners on the view and the play button. Controls are shown and hidden with 200 ms animations.
 * The animating flag blocks a new animation while one runs. Each showControls call reposts message
 * 0 to uiHandler three seconds later, cancelling earlier ones. The play button's icon follows the
 * playback state, and every setSource ends with the player unmuted.
 */
package com.brarofen.nirvana.view.video2;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.brarofen.nirvana.DensityUtil;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.card.video.R;
import com.brarofen.nirvana.utils.ScreenUtil;
import com.brarofen.nirvana.video.MediaPlayerControl;

/**
 * 支持手势操作的视频控制器
 */
public class VideoGestureController extends VideoController {
  AudioManager audioManager;
  /**
   * 60 dp converted to pixels once, when the class loads, using the application context.
   */
  static final int touchSlopPx = DensityUtil.dip2px(Nirvana.getContext(), 60.0F);
  /**
   * Volume bar range: one third of ScreenUtil.getScreenSize, fixed when the class loads.
   */
  static final int MAX_VALUE = ScreenUtil.getScreenSize(Nirvana.getContext()) / 3;
  float startX;
  float startY;
  int startVolume;
  boolean seeking;
  View centerLayout;
  View bottomLayout;
  boolean volumeChanged;
  boolean animating;
  private AutoHideHandler uiHandler;
  private AnimatorListenerAdapter uiAnimatorListener;
  View providerView;

  public VideoGestureController(VideoPlayView videoView) {
    super(videoView);
    // uiHandler does not exist yet and the override calls scheduleHide, so the base version runs
    // instead. It only shows the progress bar and sets controlsVisible, so the first hideControls
    // call will animate.
    super.showControls();
    volumeProgress.setMax(MAX_VALUE);
    centerLayout = videoView.findViewById(R.id.center_layout);
    bottomLayout = videoView.findViewById(R.id.bottom_layout);
    providerView = videoView.findViewById(R.id.provider);
    uiHandler = new AutoHideHandler(this, Looper.getMainLooper());
    uiAnimatorListener = new UiAnimatorListener(this);
    playButton.setOnClickListener(new PlayPauseClickListener(this));
    videoView.setOnClickListener(new ViewClickListener(this));
    videoView.setOnTouchListener(new GestureTouchListener(this));
  }

  @Override
  public void setSource(MediaPlayerControl player) {
    super.setSource(player);
    // Unmutes after the base class has copied the player's mute state, so the full player always
    // starts with sound.
    this.disableMute();
  }

  /**
   * Adds offset to base and clamps the sum to 0..duration. Base 5000 with offset -8000 gives 0;
   * with duration 60000, base 58000 plus 5000 gives 60000. It needs setSource to have set
   * playerControl first.
   */
  final int calculateSeekPosition(int base, int offset) {
    int data = base + offset;
    if (data < 0) data = 0;
    return data > playerControl.getDuration() ? playerControl.getDuration() : data;
  }


  @Override
  public void start() {
    // Resets the view's player but keeps the controls visible, unlike the base start, which hides
    // the progress bar.
    super.videoView.reset();
    showControls();
  }

  @Override
  public void pause() {
    super.pause();
    // While waiting the button is hidden; resume shows it with the pause icon and stop shows it
    // with the play icon.
    playButton.setVisibility(View.INVISIBLE);
    ((ImageView) playButton).setImageResource(R.drawable.pause_white);
  }

  @Override
  public void resume() {
    super.resume();
    playButton.setVisibility(View.VISIBLE);
    ((ImageView) playButton).setImageResource(R.drawable.pause_white);
  }

  @Override
  public void stop() {
    super.stop();
    playButton.setVisibility(View.VISIBLE);
    ((ImageView) playButton).setImageResource(R.drawable.play_white);
  }

  @Override
  public void showControls() {
    // The hide delay restarts on every call, even when the controls are already visible or an
    // animation is running.
    scheduleHide();
    // controlsVisible and animating are set before the animation starts, so a second call during
    // it does nothing.
    if (!animating && !controlsVisible) {
      controlsVisible = true;
      animating = true;
      centerLayout.setVisibility(View.VISIBLE);
      ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
      animator.setDuration(200L);
      centerLayout.setVisibility(View.VISIBLE);
      bottomLayout.setVisibility(View.VISIBLE);
      providerView.setVisibility(View.VISIBLE);
      animator.addUpdateListener(new ShowUpdateListener(this));
      animator.addListener(new AnimationFlagResetListener(this));
      animator.start();
    }
  }

  @Override
  public void hideControls() {
    // Clears pending uiHandler messages, so message 0 from scheduleHide cannot arrive during or
    // after this hide.
    if (!animating && controlsVisible) {
      controlsVisible = false;
      animating = true;
      uiHandler.removeCallbacksAndMessages(null);
      centerLayout.setVisibility(View.VISIBLE);
      ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.0f);
      animator.setDuration(200L);
      animator.addUpdateListener(new HideUpdateListener(this));
      animator.addListener(new HideAnimatorListener(this));
      animator.start();
    }
  }

  final void scheduleHide() {
    uiHandler.removeCallbacksAndMessages(null);
    uiHandler.sendEmptyMessageDelayed(0, 3000L);
  }

}
