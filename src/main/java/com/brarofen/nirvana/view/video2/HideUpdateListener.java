/*
 * Applies each animated alpha to the three control views and moves the bottom view down and the
 * provider view up by touchSlopPx × (1 - alpha); at alpha 0.25 the offset is 0.75 × touchSlopPx.
 * The animator must produce Float values, or the cast fails.
 */
package com.brarofen.nirvana.view.video2;

import android.animation.ValueAnimator;

class HideUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  private final VideoGestureController owner;

  HideUpdateListener(VideoGestureController owner) {
    this.owner = owner;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    float alpha = (Float) animation.getAnimatedValue();
    owner.centerLayout.setAlpha(alpha);
    owner.bottomLayout.setAlpha(alpha);
    owner.providerView.setAlpha(alpha);
    owner.bottomLayout.setTranslationY(VideoGestureController.touchSlopPx * (1 - alpha));
    owner.providerView.setTranslationY(-VideoGestureController.touchSlopPx * (1 - alpha));
  }
}
