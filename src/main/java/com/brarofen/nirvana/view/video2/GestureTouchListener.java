/*
 * Turns drags on the video surface into seek or volume gestures, reading and writing shared fields
 * on the owning VideoGestureController. ACTION_DOWN records the touch point, the current playback
 * position in startVolume and, in volumeChanged, whether playback was running. Each ACTION_MOVE
 * past a 5 px dead zone either moves the pending seek position and pauses playback, or changes the
 * music stream volume, and shows the matching overlay. ACTION_UP or ACTION_CANCEL applies the
 * pending seek, resumes playback if it was running at the start, and hides the overlays.
 */
package com.brarofen.nirvana.view.video2;

import android.content.Context;
import android.media.AudioManager;
import android.view.MotionEvent;
import android.view.View;

import com.brarofen.base.utils.TextUtil;
import com.brarofen.nirvana.card.video.R;
import com.brarofen.nirvana.utils.ScreenUtil;

/**
 * Horizontal drags seek the video, vertical drags change the music stream volume.
 */
class GestureTouchListener implements View.OnTouchListener {

  private final VideoGestureController owner;

  GestureTouchListener(VideoGestureController owner) {
    this.owner = owner;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    boolean seekStarted = false;
    // Without a player control no gesture is handled, and the event is reported as not consumed.
    if (owner.playerControl != null) {
      int xPos;
      switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
          owner.startX = event.getX();
          owner.startY = event.getY();
          owner.startVolume = owner.playerControl.getCurrentPosition();
          owner.seeking = false;
          owner.volumeChanged = owner.playerControl.isPlaying();
          break;
        case MotionEvent.ACTION_MOVE:
          float dx = event.getX() - owner.startX;
          float dy = owner.startY - event.getY();
          // When both axes moved under 5 px, the start point is left in place, so small moves add
          // up until one axis passes the threshold.
          if (Math.abs(dx) < 5.0F &&
              Math.abs(dy) < 5.0F) {
            break;
          }
          // The start point is reset on every accepted move, so the next dx and dy are deltas from
          // this event, not totals since ACTION_DOWN.
          owner.startX = event.getX();
          owner.startY = event.getY();
          // Once an overlay shows, the gesture stays on its axis: a visible seek layout keeps
          // seeking even for mostly vertical moves, and a visible volume layout blocks this
          // branch.
          if ((Math.abs(dx) > Math.abs(dy) || owner.seekLayout.getVisibility() == View.VISIBLE) &&
              owner.volumeLayout.getVisibility() != View.VISIBLE) {
            owner.seeking = true;
            // A drag across the full screen width maps to an offset of 50000; for example, 108 px
            // on a 1080 px wide screen gives ratio 0.1 and an offset of 5000.
            float ratio =
                dx / ScreenUtil.getScreenWidth(v.getContext());
            owner.startVolume = owner.calculateSeekPosition(owner.startVolume, (int) (ratio
                * 50000.0F));
            // Durations under 3600000 put both labels in the minutes format, and longer ones use
            // the full time format.
            if (owner.playerControl.getDuration() / 3600000 == 0) {
              owner.durationText.setText(TextUtil.stringForTimeInMinutes(owner.playerControl.getDuration()));
              owner.timeText.setText(TextUtil.stringForTimeInMinutes(owner.startVolume));
            } else {
              owner.durationText.setText(TextUtil.stringForTime(owner.playerControl.getDuration()));
              owner.timeText.setText(TextUtil.stringForTime(owner.startVolume));
            }
            if (owner.seekLayout.getVisibility() != View.VISIBLE) {
              owner.seekLayout.setVisibility(View.VISIBLE);
            }
            if (owner.volumeLayout.getVisibility() == View.VISIBLE) {
              owner.volumeLayout.setVisibility(View.GONE);
            }
            // The icon follows the direction of this latest delta, not of the whole drag.
            if (dx > 0) {
              owner.seekIcon.setImageResource(R.drawable.forward);
            } else {
              owner.seekIcon.setImageResource(R.drawable.backward);
            }
            // Playback stays paused while seeking and is restarted on release only if
            // volumeChanged recorded it as playing at ACTION_DOWN.
            if (owner.playerControl.isPlaying()) {
              owner.playerControl.pause();
            }
          } else if ((Math.abs(dy) > Math.abs(dx) || owner.volumeLayout.getVisibility() == View.VISIBLE)
              && owner.seekLayout.getVisibility() != View.VISIBLE) {
            owner.seeking = true;
            if (owner.audioManager == null) {
              owner.audioManager = (AudioManager) v.getContext().getSystemService(
                  Context.AUDIO_SERVICE);
            }
            int maxVolume = owner.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int streamVolume = owner.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (owner.volumeLayout.getVisibility() != View.VISIBLE) {
              owner.volumeLayout.setVisibility(View.VISIBLE);
            }
            if (owner.seekLayout.getVisibility() == View.VISIBLE) {
              owner.seekLayout.setVisibility(View.GONE);
            }
            // The bar's progress is reused while it is above 0; at 0 it is derived again from the
            // stream volume, scaled from 0..maxVolume to 0..MAX_VALUE.
            xPos = owner.volumeProgress.getProgress() > 0 ? owner.volumeProgress.getProgress() :
                streamVolume * VideoGestureController.MAX_VALUE / maxVolume;
            // dy is positive when the finger moves up, so upward drags raise the volume, and the
            // compound assignment truncates the float sum to int.
            xPos += dy;
            if (xPos < 0) {
              xPos = 0;
            } else if (xPos > VideoGestureController.MAX_VALUE) {
              xPos = VideoGestureController.MAX_VALUE;
            }
            owner.volumeProgress.setProgress(xPos);
            // The progress is scaled back to the stream range with integer division; for example,
            // if MAX_VALUE is 100 and maxVolume is 15, progress 50 gives 750 / 100 = 7. Flags 0
            // asks for no system volume UI.
            owner.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                xPos * maxVolume / VideoGestureController.MAX_VALUE,
                0);
          }
          break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
          // Only a visible seek layout means a seek took place, so seekTo and the resume run only
          // in that case.
          if (owner.seekLayout.getVisibility() == View.VISIBLE) {
            owner.seekLayout.setVisibility(View.GONE);
            owner.videoView.seekTo(owner.startVolume);
            if (owner.volumeChanged) {
              owner.playerControl.start();
            }
          }
          if (owner.volumeLayout.getVisibility() == View.VISIBLE) {
            owner.volumeLayout.setVisibility(View.GONE);
          }
          // Either move branch sets seeking, so the touch is reported as consumed only on release
          // after a seek or volume gesture.
          seekStarted = owner.seeking;
          break;
      }
    }
    return seekStarted;
  }

}
