/*
 * When an animation ends, sets the center layout to INVISIBLE only if the owner's controlsVisible
 * flag is false, so it stays shown if the controls were made visible during the animation.
 */
package com.brarofen.nirvana.view.video2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class UiAnimatorListener extends AnimatorListenerAdapter {

  private final VideoGestureController owner;

  UiAnimatorListener(VideoGestureController owner) {
    this.owner = owner;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    if (!owner.controlsVisible) {
      owner.centerLayout.setVisibility(View.INVISIBLE);
    }
  }

}
