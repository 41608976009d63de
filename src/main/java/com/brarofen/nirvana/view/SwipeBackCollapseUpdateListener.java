/*
 * Per-frame update for the collapse animation. It moves the content view's translationY from
 * fromScale to toScale and fades the behind view's alpha from fromOffset down to 0.
 */
package com.brarofen.nirvana.view;

import android.support.v4.view.ViewCompat;

import com.nineoldandroids.animation.ValueAnimator;

class SwipeBackCollapseUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  final SwipeBackContainer container;

  final float fromScale;
  final float toScale;

  final float fromOffset;

  SwipeBackCollapseUpdateListener(SwipeBackContainer container,
                                         float fromScale,
                                         float toScale,
                                         float fromOffset) {
    this.container = container;
    this.fromScale = fromScale;
    this.toScale = toScale;
    this.fromOffset = fromOffset;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // The animated value must be a Float, as from a float animator, or this cast fails.
    float fraction = (Float) animation.getAnimatedValue();
    // For example, fromScale 0, toScale 800 and fraction 0.25 give 200; with fromOffset 0.6 the
    // alpha becomes 0.45.
    ViewCompat.setTranslationY(container.contentView, fromScale + (toScale - fromScale) * fraction);
    if (container.behindView != null) {
      ViewCompat.setAlpha(container.behindView, fromOffset + (0 - fromOffset) * fraction);
    }

  }
}
