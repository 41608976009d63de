/*
 * Wraps one Android MediaPlayer with a tracked state and a target state, so requests made before
 * preparation finishes are remembered and applied later. open sets the source and prepares
 * asynchronously, preferring a locally cached file; the listener classes update the shared
 * package-private fields and forward events to a PlaybackCallback. A static cache lets play status
 * and position be saved for a URL and restored when that URL is prepared again, even by another
 * instance. The MediaPlayer is created on open or when a surface is attached, and release frees
 * it.
 */
package com.brarofen.nirvana.video;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.PowerManager;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import com.brarofen.base.log.Log;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.cache.CachePathResolver;

import java.io.File;
import java.io.IOException;

public class RippleMediaPlayer implements MediaPlayerControl {
  static final String TAG = "RippleMediaPlayerControl";

  private MediaPlayer mediaPlayer;
  /**
   * Each listener keeps a reference to this player and writes its package-private fields directly.
   */
  private MediaPlayer.OnPreparedListener preparedListener = new PreparedListener(this);;
  private MediaPlayer.OnVideoSizeChangedListener videoSizeListener = new VideoSizeListener(this);
  private MediaPlayer.OnCompletionListener completionListener = new CompletionListener(this);
  private MediaPlayer.OnErrorListener errorListener = new ErrorListener(this);
  private MediaPlayer.OnBufferingUpdateListener bufferingListener = new BufferingListener(this);
  private String sourcePath;

  /**
   * Static, so snapshots are shared by every instance and outlive any one player.
   */
  private static PlaybackStateCache playbackStateCache = new PlaybackStateCache();

  /**
   * Removes and returns the snapshot for a path, or null if none was saved.
   */
  public static PlaybackState take(String sourcePath) {
    return playbackStateCache.take(sourcePath);
  }

  /**
   * state tracks what the MediaPlayer is doing; targetState records what the client last asked
   * for, and PreparedListener acts on it once preparation ends.
   */
  State state = State.IDLE;
  State targetState = State.IDLE;
  PlaybackCallback callback;
  /**
   * Milliseconds to seek to once the player is ready; zero means none pending.
   */
  int seekPosition;
  int videoWidth;
  int videoHeight;
  int bufferPercent;
  /**
   * Starts muted; createPlayer applies this flag to each new MediaPlayer.
   */
  private boolean muted = true;
  private View renderView;

  public void open(Context context, String sourceUrl) {
    // Opening the URL already loaded, in any state but IDLE or ERROR, keeps the current playback
    // instead of restarting it.
    if (isCurrentSource(sourceUrl)) {
      return;
    }
    this.sourcePath = sourceUrl;
    prepare(context);
  }

  public void setCallback(PlaybackCallback callback) {
    this.callback = callback;
  }

  @Override
  public void start() {
    // Before preparation only the target is recorded, and PreparedListener starts playback when
    // ready.
    if (isReady()) {
      Log.d(TAG, "start play directly");
      mediaPlayer.start();
      state = State.PLAYING;
    }
    targetState = State.PLAYING;
  }

  @Override
  public void pause() {
    // When not ready, only the target is recorded and PreparedListener pauses once prepared; a
    // ready player that is not playing keeps its current state.
    if (isReady() && mediaPlayer.isPlaying()) {
      mediaPlayer.pause();
      state = State.PAUSED;
    }
    targetState = State.PAUSED;
  }

  @Override
  public int getDuration() {
    return isReady() ? mediaPlayer.getDuration() : -1;
  }

  @Override
  public int getCurrentPosition() {
    return isReady() ? mediaPlayer.getCurrentPosition() : 0;
  }

  public void seekTo(int msec) {
    // When ready the seek is immediate and any queued position is cleared; otherwise the latest
    // position replaces the queued one. Example: seekTo(5000) while PREPARING stores 5000, then
    // PreparedListener calls seekTo(5000), which now seeks and resets it to 0.
    if (isReady()) {
      mediaPlayer.seekTo(msec);
      seekPosition = 0;
    } else {
      seekPosition = msec;
    }
  }

  @Override
  public boolean isPlaying() {
    return isReady() && mediaPlayer.isPlaying();
  }

  @Override
  public int getBufferPercentage() {
    // Reports the last buffering value whenever a MediaPlayer exists, even before preparation;
    // reset zeroes it.
    return mediaPlayer != null ? bufferPercent : 0;
  }

  @Override
  public void setMuted(boolean muted) {
      if (muted) {
          if (mediaPlayer != null) {
              mediaPlayer.setVolume(0.0f, 0.0f);
          }
      } else {
          if (mediaPlayer != null) {
              mediaPlayer.setVolume(1.0f, 1.0f);
          }
      }
      // Stored even when no player exists, so createPlayer applies it to the next one.
      this.muted = muted;
  }

  @Override
  public boolean isMuted() {
      return muted;
  }

  @TargetApi(14)
  public void setSurface(Surface surface, View renderView) {
    // Creates the MediaPlayer if none exists yet, so a surface can be attached before open.
    createPlayer();
    mediaPlayer.setSurface(surface);
    this.renderView = renderView;
  }

  public void setDisplay(SurfaceHolder surfaceHolder, View renderView) {
    createPlayer();
    mediaPlayer.setDisplay(surfaceHolder);
    this.renderView = renderView;
  }

  /**
   * Detaches the display but keeps the player, its source and its state.
   */
  public void clearDisplay() {
    if (mediaPlayer != null) {
      mediaPlayer.setDisplay(null);
    }
    this.renderView = null;
  }

  public View getRenderView() {
    return renderView;
  }

  public boolean isCurrentSource(String url) {
    // Also matches while PREPARING, unlike isSourceReady, which needs preparation to have
    // finished.
    return isUsable() && url != null && url.equals(sourcePath);
  }

  public boolean isSourceReady(String url) {
    return isReady() && url != null && url.equals(sourcePath);
  }

  public void saveState() {
    // A ready player saves its live status and position; otherwise the pending target and queued
    // seek are saved instead. Example: still PREPARING with targetState PLAYING and seekPosition
    // 3000 saves playing=true at 3000.
    if (isReady()) {
      playbackStateCache.save(sourcePath, new PlaybackState(mediaPlayer.isPlaying(), getCurrentPosition()));
    } else {
      playbackStateCache.save(sourcePath, new PlaybackState(State.PLAYING == targetState, seekPosition));
    }
  }

  public void restoreState() {
    // Consumes the snapshot so it is applied once. Called from prepare before prepareAsync, so
    // start only sets the target and seekTo only queues the position for PreparedListener.
    PlaybackState state = playbackStateCache.take(sourcePath);
    if (state != null) {
      if (state.playing) {
        start();
      }
      seekTo(state.position);
    }
  }

  public int getVideoWidth() {
    return videoWidth;
  }

  public int getVideoHeight() {
    return videoHeight;
  }

  private void prepare(Context context) {
    // reset must run before restoreState, since it clears the states and queued seek that the
    // restored snapshot sets.
    reset();
    createPlayer();
    restoreState();

    try {
      // A file at the cache path for this URL is played from local storage; otherwise the URL is
      // given to MediaPlayer directly.
      File cachePath = new File(CachePathResolver.getCachePath(sourcePath));

      if (cachePath.exists()) {
        mediaPlayer.setDataSource(context, Uri.parse(cachePath.getAbsolutePath()));
      } else {
        mediaPlayer.setDataSource(sourcePath);
      }
      // The state stays PREPARING until PreparedListener or ErrorListener runs.
      mediaPlayer.prepareAsync();
      state = State.PREPARING;

    } catch (IOException ex) {
        // A source that cannot be set leaves the player created but in ERROR, so isReady and
        // isUsable are false and a later open of the same URL prepares again.
        Log.e(TAG, "Unable to open content: " + sourcePath, ex);
        state = State.ERROR;
        targetState = State.ERROR;
    } catch (IllegalArgumentException ex) {
        Log.e(TAG, "Unable to open content: " + sourcePath, ex);
        state = State.ERROR;
        targetState = State.ERROR;
    }
  }

  public void reset() {
    // Returns the MediaPlayer to idle for reuse and clears every field tied to the old source;
    // without a player nothing changes.
    if (mediaPlayer != null) {
      bufferPercent = 0;
      mediaPlayer.reset();
      videoWidth = 0;
      videoHeight = 0;
      state = State.IDLE;
      targetState = State.IDLE;
      seekPosition = 0;
    }
  }

  public void release() {
    // Runs while the player still exists, so setDisplay(null) reaches it before it is freed.
    clearDisplay();

    if (mediaPlayer != null) {
      reset();
      mediaPlayer.release();
      mediaPlayer = null;
      state = State.IDLE;
      targetState = State.IDLE;
    }
  }

  private void createPlayer() {
    // Builds and wires the player at most once; each listener is bound here, and the saved mute
    // flag is applied to the new instance.
    if (mediaPlayer == null) {
      mediaPlayer = new MediaPlayer();
      mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
      mediaPlayer.setOnPreparedListener(preparedListener);
      mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
      mediaPlayer.setOnCompletionListener(completionListener);
      mediaPlayer.setOnErrorListener(errorListener);
      mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
      mediaPlayer.setLooping(VideoNetworkHelper.isLoopEnabled());
      mediaPlayer.setScreenOnWhilePlaying(true);
      mediaPlayer.setWakeMode(Nirvana.getContext(), PowerManager.SCREEN_BRIGHT_WAKE_LOCK);
      setMuted(muted);
    }
  }

  public boolean isReady() {
    // True only in PREPARED, PLAYING, PAUSED or PLAYBACK_COMPLETED, the states where start, pause,
    // seek and position queries reach the MediaPlayer.
    return (mediaPlayer != null) && state != State.ERROR && state != State.IDLE && state != State.PREPARING;
  }

  private boolean isUsable() {
    // Like isReady but also true while PREPARING.
    return (mediaPlayer != null) && state != State.ERROR && state != State.IDLE;
  }

  enum State {
    ERROR,
    IDLE,
    PREPARING,
    PREPARED,
    PLAYING,
    PAUSED,
    PLAYBACK_COMPLETED
  }

}
