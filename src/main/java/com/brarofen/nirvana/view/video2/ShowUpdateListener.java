/*
 * Does the same per-frame work as the hide update: applies each animated alpha to the three
 * control views and offsets the bottom view down and the provider view up by touchSlopPx × (1 -
 * alpha), so both reach zero offset at alpha 1. The animator must produce Float values.
 */
package com.brarofen.nirvana.view.video2;

import android.animation.ValueAnimator;

class ShowUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  private final VideoGestureController owner;

  ShowUpdateListener(VideoGestureController owner) {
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
