/*
 * When a hide animation ends, sets the center, bottom and provider views to INVISIBLE, which keeps
 * their layout space, and clears the owner's animating flag.
 */
package com.brarofen.nirvana.view.video2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideAnimatorListener extends AnimatorListenerAdapter {

  private final VideoGestureController owner;

  HideAnimatorListener(VideoGestureController owner) {
    this.owner = owner;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    owner.centerLayout.setVisibility(View.INVISIBLE);
    owner.bottomLayout.setVisibility(View.INVISIBLE);
    owner.providerView.setVisibility(View.INVISIBLE);
    owner.animating = false;
  }
}
