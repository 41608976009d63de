/*
 * Clears the shared animating flag on the owning VideoGestureController when an animator it
 * listens to ends, including after a cancel.
 */
package com.brarofen.nirvana.view.video2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AnimationFlagResetListener extends AnimatorListenerAdapter {

  private final VideoGestureController owner;

  AnimationFlagResetListener(VideoGestureController owner) {
    this.owner = owner;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    owner.animating = false;
  }
}
