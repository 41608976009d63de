/*
 * Start and end listener for the swipe-back animation. On start it tells the callback that the
 * back gesture began. On end it resets the layer type to none (0), pins the swiped view at the
 * final translation, hides the behind view and clears the animating flag. The completion callback
 * runs last, so it sees the container as no longer animating.
 */
package com.brarofen.shuffle.view;

import android.support.v4.view.ViewCompat;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class SwipeBackStateListener extends AnimatorListenerAdapter
{

  final SwipeBackContainer container;
  final float finalValue;

  SwipeBackStateListener(SwipeBackContainer swipebackcontainer, float f)
  {
    container = swipebackcontainer;
    finalValue = f;
  }

  public void onAnimationEnd(Animator animator)
  {
    ViewCompat.setLayerType(container.swipeView, 0, null);
    ViewCompat.setTranslationY(container.swipeView, finalValue);
    if (container.behindView != null)
      ViewCompat.setAlpha(container.behindView, 0.0F);
    container.animating = false;
    if (container.swipeBackCallback != null)
      container.swipeBackCallback.onBackFinished();
  }

  public void onAnimationStart(Animator animator)
  {
    if (container.swipeBackCallback != null)
      container.swipeBackCallback.onBackStarted();
  }
}
