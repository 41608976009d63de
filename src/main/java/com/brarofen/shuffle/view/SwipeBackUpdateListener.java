/*
 * Per-frame update listener that moves the swiped view's vertical translation from its start value
 * toward zero as the animator's fraction grows. Over the same fraction, it interpolates the behind
 * view's alpha between two stored values.
 */
package com.brarofen.shuffle.view;

import android.support.v4.view.ViewCompat;
import android.view.View;

import com.nineoldandroids.animation.ValueAnimator;

class SwipeBackUpdateListener
  implements ValueAnimator.AnimatorUpdateListener
{

  final SwipeBackContainer container;
  final float endTranslation;
  final float startTranslation;
  final float startValue;

  SwipeBackUpdateListener(SwipeBackContainer swipebackcontainer, float f, float f1, float f2)
  {
    container = swipebackcontainer;
    startValue = f;
    startTranslation = f1;
    endTranslation = f2;
  }

  public void onAnimationUpdate(ValueAnimator valueanimator)
  {
    float f = ((Float)valueanimator.getAnimatedValue()).floatValue();
    // Equals startValue * (1 - f): a start of 200 at fraction 0.5 gives 100, and the result
    // reaches 0 at fraction 1.
    ViewCompat.setTranslationY(container.swipeView, (0.0F - startValue) * f + startValue);
    if (container.behindView != null)
    {
      View view = container.behindView;
      float f1 = startTranslation;
      ViewCompat.setAlpha(view, f1 + f * (endTranslation - startTranslation));
    }
  }
}
