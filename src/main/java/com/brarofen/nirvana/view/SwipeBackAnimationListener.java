/*
 * Drives the final step of a swipe-back animator. At start it notifies the container's callback.
 * At end it removes the content view's layer, sets its translationY to finalScale, hides the
 * behind view, clears the animating flag and then notifies the callback.
 */
package com.brarofen.nirvana.view;

import android.support.v4.view.ViewCompat;
import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class SwipeBackAnimationListener extends AnimatorListenerAdapter {

  final SwipeBackContainer container;
  final float finalScale;

  SwipeBackAnimationListener(SwipeBackContainer container, float finalScale) {
    this.container = container;
    this.finalScale = finalScale;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    if (container.animationCallback != null) {
      container.animationCallback.onStart();
    }
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    ViewCompat.setLayerType(container.contentView, View.LAYER_TYPE_NONE, null);
    // finalScale is applied as a translationY, not as a scale.
    ViewCompat.setTranslationY(container.contentView, finalScale);
    if (container.behindView != null) {
      ViewCompat.setAlpha(container.behindView, 0.0f);
    }
    // Cleared before onEnd so the callback already sees the container as idle.
    container.animating = false;
    if (container.animationCallback != null) {
      container.animationCallback.onEnd();
    }
  }
}
