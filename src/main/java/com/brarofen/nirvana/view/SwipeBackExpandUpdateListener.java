/*
 * Per-frame update for the expand animation. It moves the content view's translationY from
 * fromScale back to 0 and the behind view's alpha from fromOffset to toOffset.
 */
package com.brarofen.nirvana.view;

import android.support.v4.view.ViewCompat;

import com.nineoldandroids.animation.ValueAnimator;

class SwipeBackExpandUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  final SwipeBackContainer container;
  final float fromScale;

  final float fromOffset;
  final float toOffset;

  SwipeBackExpandUpdateListener(SwipeBackContainer container,
                                       float fromScale,
                                       float fromOffset, float toOffset) {
    this.container = container;
    this.fromScale = fromScale;
    this.fromOffset = fromOffset;
    this.toOffset = toOffset;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // Expects a Float animated value in the 0 to 1 range of a float animator.
    float fraction = (Float) animation.getAnimatedValue();
    // For example, fromScale 400 at fraction 0.5 gives 200; alpha from 0 to 1 gives 0.5.
    ViewCompat.setTranslationY(container.contentView, fromScale + (0 - fromScale) * fraction);
    if (container.behindView != null) {
      ViewCompat.setAlpha(container.behindView, fromOffset + (toOffset - fromOffset) * fraction);
    }
  }
}
