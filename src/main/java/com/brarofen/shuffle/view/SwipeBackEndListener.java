/*
 * End listener for a swipe that returns to rest. It resets the swiped view's vertical translation
 * to zero, sets the behind view's alpha to the stored value, and clears the container's animating
 * flag.
 */
package com.brarofen.shuffle.view;

import android.support.v4.view.ViewCompat;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class SwipeBackEndListener extends AnimatorListenerAdapter
{

  final SwipeBackContainer container;
  final float finalTranslation;

  SwipeBackEndListener(SwipeBackContainer swipebackcontainer, float f)
  {
    container = swipebackcontainer;
    finalTranslation = f;
  }

  public void onAnimationEnd(Animator animator)
  {
    ViewCompat.setTranslationY(container.swipeView, 0.0F);
    if (container.behindView != null)
      ViewCompat.setAlpha(container.behindView, finalTranslation);
    container.animating = false;
  }
}
