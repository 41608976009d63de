/*
 * Binds a VideoPlayView's overlay widgets (progress bar, time labels, mute button, mask, loading
 * indicator) to the player control it is given. The view calls start, pause, resume, stop, prepare
 * and onCompletion as playback changes. Pause shows the loading indicator. Resume hides the mask
 * and starts a one-second progress loop through ProgressHandler, and stop ends that loop. Progress
 * and mute reach the player only after setSource sets playerControl. Playback requests go through
 * playWithNetworkCheck, which plays at once on Wi-Fi and asks the user first on any other
 * connection.
 */
package com.brarofen.nirvana.view.video2;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.brarofen.base.utils.TextUtil;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.card.video.R;
import com.brarofen.nirvana.video.MediaPlayerControl;
import com.brarofen.nirvana.video.VideoNetworkHelper;
import com.brarofen.nirvana.view.DialogBuilder;
import com.brarofen.nirvana.view.LoadingView;

/**
 * 控制视频的播放
 */
public class VideoController implements VideoController2 {
  /**
   * Current mute state as last set by enableMute or disableMute; toggleMute reads it to pick the
   * opposite.
   */
  protected boolean muted;

  protected VideoPlayView videoView;
  protected ProgressBar progressBar;
  protected ImageView muteButton;
  protected TextView timeText;
  protected TextView durationText;
  protected View timeLayout;
  protected View playButton;
  /**
   * Duration seen on the previous updateProgress call, so the duration label is rewritten only
   * when the duration changes.
   */
  protected long lastDuration;
  /**
   * True when the duration is at least 3,600,000, so the position text uses the longer
   * stringForTime format as well.
   */
  protected boolean longDuration;
  protected View maskView;
  protected LoadingView loadingView;
  protected View seekLayout;
  protected TextView progressTimeText;
  protected TextView progressDurationText;
  protected ProgressBar volumeProgress;
  protected View volumeLayout;
  protected ImageView seekIcon;
  /**
   * Whether the controls are shown; showControls and hideControls check it, so repeated calls do
   * nothing.
   */
  protected boolean controlsVisible;
  protected MediaPlayerControl playerControl;
  /**
   * Time of the last buffering toast, used to allow at most one such toast per 15 seconds.
   */
  private long lastBufferToastTime = 0;
  /**
   * The handler is bound to the Looper of the thread that builds the controller, so the controller
   * must be built on a thread that has one, normally the main thread.
   */
  private Handler progressHandler = new ProgressHandler(this);

  public VideoController(VideoPlayView videoView) {
    this.videoView = videoView;
    // Registers with the view first, so the view's play, stop and focus calls reach this
    // controller.
    videoView.setMediaController(this);
    this.progressBar = (ProgressBar) videoView.findViewById(R.id.progress);
    this.muteButton = (ImageView) videoView.findViewById(R.id.mute);
    this.timeLayout = videoView.findViewById(R.id.time_layout);
    this.durationText = (TextView) videoView.findViewById(R.id.duration);
    this.timeText = (TextView) videoView.findViewById(R.id.time);
    this.playButton = videoView.findViewById(R.id.play);
    this.maskView = videoView.findViewById(R.id.mask);
    this.loadingView = (LoadingView) videoView.findViewById(R.id.loading);
    this.seekLayout = videoView.findViewById(R.id.progress_layout);
    this.progressTimeText = (TextView) videoView.findViewById(R.id.progress_time);
    this.progressDurationText = (TextView) videoView.findViewById(R.id.progress_duration);
    this.seekIcon = (ImageView) videoView.findViewById(R.id.progress_icon);
    this.volumeProgress = (ProgressBar) videoView.findViewById(R.id.volume_progress);
    this.volumeLayout = videoView.findViewById(R.id.volume_progress_layout);
    loadingView.init();
    loadingView.hide();
    // Progress uses a 0 to 1000 scale, which gives steps of a tenth of a percent; updateProgress
    // scales position and buffer to it.
    progressBar.setMax(1000);
  }

  @Override
  public void start() {
    // Drops the view's player so the next play takes one again, and hides the progress bar and
    // time.
    videoView.reset();
    progressBar.setVisibility(View.GONE);
    // hide the time
    if (timeLayout != null) timeLayout.setVisibility(View.GONE);
  }

  @Override
  public void setMuted(boolean muted) {
    handleMute(muted);
  }

  @Override
  public void release() {
    videoView.stop();
  }

  /**
   * 为 true 时请求播放，否则仅在 wifi 下直接播放
   */
  private void handleMute(boolean isFocus) {
    if (isFocus) {
      requestPlay();
    } else if (VideoNetworkHelper.isWifiConnected()) {
        videoView.play();
    }
  }

  /**
   * 请求开始播放，如果是wifi，则直接播放，否则提示用户
   */
  protected void requestPlay() {
    // A null continuation means that confirming the mobile-network dialog just plays the video.
    playWithNetworkCheck(null);
  }

  /**
   * 检查网络，在wifi网络下执行动作
   */
  protected final void playWithNetworkCheck(final Runnable runnable) {
    // 没有网络就提示
    if (!VideoNetworkHelper.isNetworkConnected()) {
      // With no network, only a toast is shown; nothing plays and the runnable is not run.
      Toast.makeText(videoView.getContext(), R.string.video_error_no_network, Toast.LENGTH_SHORT).show();
      return;
    }

    // wifi直接播放
    if (VideoNetworkHelper.isWifiConnected()) {
      // On Wi-Fi a given runnable replaces the default play call, so a caller that passes one must
      // start playback itself if it needs to.
      if (runnable != null)
        runnable.run();
      else
        videoView.play();
      // Any other connection is treated as mobile: the dialog below runs the same action only
      // after the user confirms, through ConfirmClickListener.
      return;
    }

    // 否则提示
    new DialogBuilder(videoView.getContext())
        .setTitle(R.string.continue_play)
        .setMessage(R.string.confirm_continue_play_in_mobile)
        .setNegativeButton(R.string.confirm, new ConfirmClickListener(this, runnable))
        .setPositiveButton(R.string.cancel, new CancelClickListener(this)).show();
  }

  @Override
  public void pause() {
    // The view calls pause while playback waits for the surface or the player, so here it means
    // "loading" and shows the indicator.
    loadingView.show();
  }

  @Override
  public void resume() {
    loadingView.hide();
    maskView.setVisibility(View.GONE);
    // Starts the one-second progress loop, which stop removes again.
    startProgressUpdate();
  }

  @Override
  public void stop() {
    // The mask goes back over the video and the progress loop ends.
    maskView.setVisibility(View.VISIBLE);
    loadingView.hide();
    stopProgressUpdate();
  }

  @Override
  public void prepare() {
    // Returns the player to position 0 and shows the cover again; the bar is then set to full,
    // 1000 of 1000.
    videoView.stop();
    videoView.seekTo(0);
    videoView.refreshCover();
    progressBar.setProgress(1000);
    progressBar.setSecondaryProgress(1000);
  }

  @Override
  public void onCompletion() {
    // Completion is handled the same way as prepare.
    prepare();
  }

  /**
   * Clears the progress left by the previous source.
   */
  public void reset() {
    progressBar.setProgress(0);
    progressBar.setSecondaryProgress(0);
  }

  public void showControls() {
    // Refreshes progress as soon as the bar appears instead of waiting up to a second for the
    // loop.
    if (!controlsVisible) {
      progressBar.setVisibility(View.VISIBLE);
      updateProgress();
      controlsVisible = true;
    }
  }

  /**
   * Hides the control panel.
   */
  public void hideControls() {
    if (controlsVisible) {
      progressBar.setVisibility(View.GONE);
      if (timeLayout != null) timeLayout.setVisibility(View.GONE);
      controlsVisible = false;
    }
  }

  public boolean isShowing() {
    return controlsVisible;
  }

  @Override
  public void setSource(MediaPlayerControl player) {
    this.playerControl = player;
    // Copies the player's current mute state into the flag and the icon; enableMute and
    // disableMute also write it back to the player.
    if (playerControl.isMuted()) {
      enableMute();
    } else {
      disableMute();
    }
    if (muteButton != null) {
      // Each setSource call sets a new listener, replacing the previous one.
      muteButton.setOnClickListener(new MuteClickListener(this));
    }
  }

  // update progress
  protected final void startProgressUpdate() {
    // Sends message 1 at once, and ProgressHandler then posts it again every second. A second call
    // while the loop runs starts a second chain, so progress would update twice a second until
    // stopProgressUpdate.
    progressHandler.sendEmptyMessage(1);
  }

  protected final void stopProgressUpdate() {
    // Removes every pending message 1, which ends all running loops.
    progressHandler.removeMessages(1);
  }

  final void toggleMute() {
    if (muted) {
      disableMute();
    } else {
      enableMute();
    }
  }

  public void enableMute() {
    muted = true;
    if (muteButton != null) {
      muteButton.setImageResource(R.drawable.mute_on);
    }
    // The player changes only after setSource has set playerControl; before that only the flag and
    // the icon change.
    if (playerControl != null) playerControl.setMuted(true);
  }

  public void disableMute() {
    muted = false;
    if (muteButton != null) {
      muteButton.setImageResource(R.drawable.mute_off);
    }
    if (playerControl != null) playerControl.setMuted(false);
  }

  /**
   * Reads position and duration from the player, updates the labels and both bar values, and
   * returns the position. It returns 0 when there is no player or the duration is not positive,
   * and then leaves the widgets unchanged.
   */
  protected int updateProgress() {
    int positon = 0;
    if (playerControl != null) {
      int position = playerControl.getCurrentPosition();
      int duration = playerControl.getDuration();
      long tmp = lastDuration;
      lastDuration = duration;
      if (lastDuration > 0) {
        // Labels change only when the duration differs from the last call. When duration / 3600000
        // is 0 (below 3,600,000) the minute format is used and longDuration is cleared; otherwise
        // the longer format is used.
        if (tmp != duration) {
          if (duration / 3600000 == 0 && durationText != null) {
            longDuration = false;
            durationText.setText(TextUtil.stringForTimeInMinutes(duration));
          } else if (durationText != null) {
            longDuration = true;
            durationText.setText(TextUtil.stringForTime(duration));
          }
        }
        if (longDuration && timeText != null) {
          timeText.setText(TextUtil.stringForTime(position));
        } else if (timeText != null) {
          timeText.setText(TextUtil.stringForTimeInMinutes(position));
        }
        // The long multiply keeps 1000 * position from overflowing int. For example, position
        // 30000 of duration 120000 gives 250.
        int p = (int) (1000L * position / duration);
        // The buffer percentage is scaled to the same range: 40 percent gives 400.
        int bufferPercentage10 = 1000 * playerControl.getBufferPercentage() / 100;
        if (progressBar != null) {
          progressBar.setProgress(p);
          progressBar.setSecondaryProgress(bufferPercentage10);
        }

        // Shows the buffering toast when playback is past 100 of 1000 but ahead of the buffered
        // part, at most once every 15 seconds. For example, p 300 with buffer 250 shows it, and p
        // 300 with buffer 400 does not.
        if (p > 100 && bufferPercentage10 < p
            && System.currentTimeMillis() - lastBufferToastTime > 15000) {
          lastBufferToastTime = System.currentTimeMillis();
          Toast.makeText(Nirvana.getContext(), R.string.video_buffering, Toast.LENGTH_SHORT).show();
        }
        positon = position;
      }
    }
    return positon;
  }
}
