/*
 * Per-frame update listener for a reverse swipe. Using the animator's fraction, it interpolates
 * the swiped view's vertical translation from a start value to an end value. Over the same
 * fraction, it fades the behind view's alpha from its starting value down to zero.
 */
package com.brarofen.shuffle.view;

import android.support.v4.view.ViewCompat;
import android.view.View;

import com.nineoldandroids.animation.ValueAnimator;

class SwipeBackReverseUpdateListener
  implements ValueAnimator.AnimatorUpdateListener
{

  final SwipeBackContainer container;
  final float endValue;
  final float startTranslation;
  final float startValue;

  SwipeBackReverseUpdateListener(SwipeBackContainer swipebackcontainer, float f, float f1, float f2)
  {
    container = swipebackcontainer;
    startValue = f;
    endValue = f1;
    startTranslation = f2;
  }

  public void onAnimationUpdate(ValueAnimator valueanimator)
  {
    float f = ((Float)valueanimator.getAnimatedValue()).floatValue();
    // Linear interpolation: a start of 300, an end of 0 and a fraction of 0.25 give 225.
    ViewCompat.setTranslationY(container.swipeView, startValue + f * (endValue - startValue));
    if (container.behindView != null)
    {
      View view = container.behindView;
      float f1 = startTranslation;
      ViewCompat.setAlpha(view, f1 + f * (0.0F - startTranslation));
    }
  }
}
