/*
 * End step of the expand animation. It puts the content view back at translationY 0, sets the
 * behind view's alpha to targetScale and clears the animating flag.
 */
package com.brarofen.nirvana.view;

import android.support.v4.view.ViewCompat;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class SwipeBackExpandEndListener extends AnimatorListenerAdapter {
  final SwipeBackContainer container;

  final float targetScale;

  SwipeBackExpandEndListener(SwipeBackContainer container, float targetScale) {
    this.container = container;
    this.targetScale = targetScale;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    ViewCompat.setTranslationY(container.contentView, 0);
    if (container.behindView != null) {
      // targetScale is used as an alpha value here.
      ViewCompat.setAlpha(container.behindView, targetScale);
    }
    // Unlike the collapse end listener, this neither notifies animationCallback nor resets the
    // layer type.
    container.animating = false;
  }
}
