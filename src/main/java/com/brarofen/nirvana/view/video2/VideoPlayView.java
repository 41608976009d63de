/*
 * Abstract frame layout that shows one video item: a cover image, duration label and mute icon,
 * plus a display view that subclasses create on the first play. play checks the URL, the network
 * and the controller, and takes a shared player for the URL from PlayerCache, opening it again
 * when it holds another source. It then either waits (surface or player not ready, with playing
 * set and the controller paused) or starts at once, and onSurfaceAvailable calls play again while
 * playing is set. stop pauses the player and restores the idle UI, and suspend saves the player's
 * state first. Focus changes go to the controller's setMuted, and blur goes to release.
 */
package com.brarofen.nirvana.view.video2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brarofen.base.log.Log;
import com.brarofen.base.utils.NetworkUtil;
import com.brarofen.base.utils.TextUtil;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.card.video.R;
import com.brarofen.nirvana.utils.ReceiverMonitor;
import com.brarofen.nirvana.utils.VideoPlayCallback;
import com.brarofen.nirvana.video.FocusListener;
import com.brarofen.nirvana.video.PlaybackCallback;
import com.brarofen.nirvana.video.PlaybackState;
import com.brarofen.nirvana.video.RippleMediaPlayer;
import com.brarofen.nirvana.video.ViewFocusManager;
import com.brarofen.nirvana.view.ImageDisplayer;

public abstract class VideoPlayView extends FrameLayout implements VideoPlayCallback, FocusListener {
  protected String url;
  protected String coverUrl;
  /**
   * Set by onSurfaceAvailable and cleared by onViewDestroy; play starts the player only while it
   * is true.
   */
  private boolean surfaceAvailable;
  /**
   * Keeps adjustDisplaySize from resizing again until reset clears it.
   */
  private boolean sizeAdjusted;
  protected RippleMediaPlayer mediaPlayer;
  /**
   * True from a play request until stop or reset, even while playback waits for the surface or the
   * player; isPlayingCurrent counts it as playing.
   */
  boolean playing;

  private ViewFocusManager focusManager;
  protected VideoController2 mediaController;

  private PlaybackCallback playerListener;

  private View displayView;
  private ImageView coverView;
  private TextView durationView;
  private ImageView muteView;

  private int videoWidth;
  private int videoHeight;
  /**
   * Duration from setDuration; stop shows the label again only when it is positive.
   */
  private int duration;

  private boolean attached;

  public VideoPlayView(Context context) {
    super(context);
  }

  public VideoPlayView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public VideoPlayView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    Log.d("RippleMediaPlay", "on finish inflate " + this);
    coverView = (ImageView) findViewById(R.id.cover);
    durationView = (TextView) findViewById(R.id.video_duration);
    muteView = (ImageView) findViewById(R.id.mute);
    // Registers with ReceiverMonitor as soon as the layout is inflated.
    ReceiverMonitor.getInstance().register(this);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // When the video size is known, the height follows the measured width at the video's aspect
    // ratio. A 1280x720 video at width 1080 gets 607 (1080*720/1280 in integer maths). The value
    // is also written into the layout params, which must be FrameLayout params.
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
    int w = MeasureSpec.getSize(widthMeasureSpec);
    if (videoWidth > 0 && videoHeight > 0) {
      params.height = videoHeight * w / videoWidth;
      heightMeasureSpec = MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY);
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  /**
   * Detaches the player from this view and forgets it and the video size, so the next play takes
   * the player again and the display can be resized once more.
   */
  public void reset() {
    playing = false;
    if (mediaPlayer != null) {
      mediaPlayer.clearDisplay();
      mediaPlayer = null;
    }
    sizeAdjusted = false;
    videoHeight = 0;
    videoWidth = 0;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Brings the controller in line with the player's state when the view comes back on screen.
    updateControllerState();
    attached = true;
    Log.d("RippleMediaPlay", "attach " + this);
  }


  @Override
  protected void onDetachedFromWindow() {
    Log.d("RippleMediaPlay", "detach " + this);
    attached = false;
    super.onDetachedFromWindow();
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public void setCover(String url) {
    this.coverUrl = url;
    // Loading the cover hides the display view, so the cover stays in view until play shows the
    // display again.
    new ImageDisplayer().showWithPlaceholder(coverView, url, R.color.bg_image_loading);
    if (displayView != null) displayView.setVisibility(View.INVISIBLE);
  }

  public void setDuration(int duration) {
    this.duration = duration;
    // A positive duration only sets the text without making the label visible; stop makes it
    // visible again.
    if (duration > 0 && durationView != null) {
      durationView.setText(TextUtil.stringForTimeInMinutes(duration));
    } else if (duration <= 0 && durationView != null) {
      durationView.setVisibility(View.GONE);
    }
  }

  public void setWidthHeight(int width, int height) {
    this.videoWidth = width;
    this.videoHeight = height;
  }

  public void setMediaController(VideoController2 controller) {
    this.mediaController = controller;
  }

  public void refreshCover() {
    // Loads the stored cover URL again, which also hides the display view.
    setCover(coverUrl);
  }

  @Override
  public void setFocusManager(ViewFocusManager focusManager) {
    this.focusManager = focusManager;
  }

  protected void seekTo(int v) {
    if (mediaPlayer != null) mediaPlayer.seekTo(v);
  }

  private void initPlayer() {
    if (mediaPlayer == null) {
      // A player is taken from PlayerCache only when none is held. A held player is kept even when
      // the URL has changed, and play then opens the new source in it.
      mediaPlayer = Nirvana.get(PlayerCache.class).getPlayer(url);
    }

    if (playerListener == null) {
      // One listener is created per view and reused on later plays.
      playerListener = new PlayViewPlaybackListener(VideoPlayView.this);
    }

    // Controller state is refreshed before setSource and before the callback is attached.
    updateControllerState();

    mediaController.setSource(mediaPlayer);
    mediaPlayer.setCallback(playerListener);
  }

  /**
   * 在状态发生变化的时候，更新一下controller的状态
   */
  private void updateControllerState() {
    // Does nothing until both a player and a controller exist.
    if (mediaPlayer != null && mediaController != null) {
      // TODO 在第一次创建的时候,分辨率可能是0
      if (displayView != null)
        this.adjustDisplaySize(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
      // The controller resumes only when the player has this URL ready and is playing; in every
      // other case it is stopped.
      if (mediaPlayer.isSourceReady(url) && mediaPlayer.isPlaying()) {
        if (mediaPlayer.isPlaying()) {
          mediaController.resume();
        } else {
          mediaController.pause();
        }
      } else {
        mediaController.stop();
      }
    }
  }


  private void resetMediaPlayer() {
    Log.d("RippleMediaPlay", "reset media player");
    // Opens the URL in the held player, replacing its current source.
    mediaPlayer.open(getContext(), url);
  }

  /**
   * 保存状态,然后停止播放
   */
  public void suspend() {
    Log.d("RippleMediaPlay", "suspend." + this);
    if (mediaPlayer != null) {
      // Saves the state and clears the callback before stop pauses the player; autoPlayIfNeeded
      // later reads a PlaybackState by URL through RippleMediaPlayer.take.
      mediaPlayer.saveState();
      mediaPlayer.setCallback(null);
    }
    stop();
  }

  /**
   * 从PlaybackState中恢复数据，然后根据是否正在播放或者是需要播放，执行播放
   */
  public void autoPlayIfNeeded() {
    // Plays only when a stored state exists for this URL and records playing; with none, nothing
    // happens.
    PlaybackState p = RippleMediaPlayer.take(url);
    if (p != null && p.playing) play();
  }

  /**
   * play calls this once, on the first play while displayView is null, and keeps the view it
   * returns.
   */
  protected abstract View createDisplayView();

  protected void onViewDestroy() {
    surfaceAvailable = false;
    Log.d("RippleMediaPlay", "on destroy. play? "+ playing+"  "+this);
    // Only the view the player currently renders into suspends and clears the display; when the
    // player renders into another view, the player is left alone.
    if (mediaPlayer != null && mediaPlayer.getRenderView() == this) {
      suspend();
      stopPlayback();
    }
    if (focusManager != null) {
      focusManager.hideView(this);
    }
  }

  protected void onSurfaceAvailable() {
    surfaceAvailable = true;
    Log.d("RippleMediaPlay", "on available " + playing+"  "+this);
    // Restarts a play that was waiting for the surface: playing was set by the earlier play, which
    // now runs again with the surface ready.
    if (mediaPlayer != null && playing) {
      play();
    }
  }

  public void play() {
    // A missing URL or missing network stops here with a toast; a mobile network only adds a
    // warning toast and goes on.
    if (url == null) {
      Toast.makeText(getContext(), R.string.video_error_url_null, Toast.LENGTH_SHORT).show();
      Log.e("RippleMediaPlay", "url is null!");
      return;
    } else if (!NetworkUtil.isNetworkConnected(getContext())) {
      Toast.makeText(getContext(), R.string.video_error_no_network, Toast.LENGTH_SHORT).show();
      return;
    } else if (NetworkUtil.isMobileNetworkConnected(getContext())) {
      Toast.makeText(getContext(), R.string.video_play_in_mobile_network, Toast.LENGTH_SHORT).show();
    }
    if (mediaController == null) {
      Log.e("RippleMediaPlay", "controller is null!");
      return;
    }

    initPlayer();

    // 如果是新的URL，那么重新启动播放器
    if (!mediaPlayer.isCurrentSource(url)) {
      // Opens the URL again when the player holds a different source.
      resetMediaPlayer();
    }

    // The branches follow setup order: create the display, wait for its surface, wait for the
    // player, then start. Each waiting branch sets playing and calls the controller's pause, so a
    // later onSurfaceAvailable call can play again.
    if (displayView == null) {// 第一次播放
      Log.d("RippleMediaPlay", "play. create display view");
      displayView = createDisplayView();
      playing = true;
      mediaController.pause();
    } else if (!surfaceAvailable) {// displayView已经准备好，但是surface还没有创建
      Log.d("RippleMediaPlay", "play. display not ready");
      playing = true;
      mediaController.pause();
      displayView.setVisibility(View.VISIBLE);
    } else if (!mediaPlayer.isReady()) {// media player还没准备好
      Log.d("RippleMediaPlay", "play. media player not ready");
      playing = true;
      mediaController.pause();
      // The cover turns black while the player prepares.
      coverView.setImageResource(android.R.color.black);
    } else {// 全部初始化好了,直接播放
      Log.d("RippleMediaPlay", "play. start directly");
      // Points the player's output at this view only if it renders elsewhere.
      setDisplayIfNeeded();
      coverView.setImageResource(android.R.color.black);
      displayView.setVisibility(View.VISIBLE);
      mediaPlayer.start();
      mediaController.resume();
    }
    // hide duration text view
    if (durationView != null) durationView.setVisibility(View.GONE);

    // The mute icon appears during playback, and stop hides it.
    if (muteView != null) muteView.setVisibility(View.VISIBLE);
  }

  /**
   * 停止播放，主要更新UI
   */
  public void stop() {
    // playing is cleared first, so a later surface callback does not restart playback.
    playing = false;
    if (mediaPlayer != null) mediaPlayer.pause();
    if (mediaController != null) mediaController.stop();
    // show duration
    if (durationView != null && duration > 0) durationView.setVisibility(View.VISIBLE);
    if (muteView != null) muteView.setVisibility(View.GONE);
  }

  public String getUrl() {
    return url;
  }

  public boolean hasFocusManager() {
    return focusManager != null;
  }

  public boolean isFocusedInManager() {
    return focusManager != null && focusManager.hasFocus(this);
  }

  public void requestFocusInManager() {
    if (focusManager != null)
      focusManager.setClicked(this);
  }

  /**
   * True when the held player is playing, or a play is pending, and its source is this view's URL;
   * VideoClickListener uses it to choose between opening the full player and starting playback.
   */
  public final boolean isPlayingCurrent() {
    return mediaPlayer != null && (mediaPlayer.isPlaying() || playing)
        && url != null && mediaPlayer.isCurrentSource(url) ;
  }

  private void setDisplayIfNeeded() {
    if (mediaPlayer.getRenderView() != this) {
      Log.d("RippleMediaPlay", "set display " +this);
      this.setDisplay(mediaPlayer);
    }
  }

  protected abstract void setDisplay(RippleMediaPlayer mediaPlayer);

  private void stopPlayback() {
    mediaPlayer.clearDisplay();
  }

  /**
   * 调整view的大小
   */
  final void adjustDisplaySize(int vw, int vh) {
    // 如果还没有确定大小就不进行adjust
    if (vw == 0 || vh == 0 || displayView == null || getWidth() == 0 || getHeight() == 0 || sizeAdjusted) {
      return;
    }
    // Runs once per source: the flag is set only after every size is known, and reset clears it.
    sizeAdjusted = true;
    int width = getWidth();
    int height = getHeight();
    float videoRatio = (float) vw / (float) vh;
    float viewRatio = (float) width / (float) height;
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) displayView.getLayoutParams();
    // Fits the display inside the view. For a 1000x500 view (ratio 2.0) and a 16:9 video (about
    // 1.78) the video is the taller shape, so the height stays 500 and the width becomes 888.
    if (videoRatio > viewRatio) {// 视频比较"宽"
      params.width = width;
      params.height = (int) ((float) width / videoRatio);
    } else if (viewRatio > videoRatio) {// 视频比较"高"
      params.height = height;
      params.width = (int) ((float) height * videoRatio);
    } else {// 相同的宽高比
      params.width = width;
      params.height = height;
    }
  }

  @Override
  public void onBlur() {
    // Losing focus goes to the controller's release, which stops this view.
    if (mediaController != null) mediaController.release();
  }

  @Override
  public void onFocusChanged(boolean focus) {
    // Gaining focus requests playback through the controller's setMuted; losing it plays only on
    // Wi-Fi.
    if (mediaController != null) mediaController.setMuted(focus);
  }

  public View getView() {
    return this;
  }

  @Override
  public String toString() {
    // Identity hash in hex, which the RippleMediaPlay log lines use to tell views apart.
    return Integer.toHexString(System.identityHashCode(this));
  }
}
