package com.brarofen.shuffle;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

/**
 * Empty ViewPropertyAnimatorListener; the animator's listeners override what they need.
 */
class SimpleAnimatorListener implements ViewPropertyAnimatorListener {

    @Override
    public void onAnimationStart(View v) {
    }

    @Override
    public void onAnimationEnd(View v) {
    }

    /**
     * A subclass that overrides only onAnimationEnd does nothing here when the animation is
     * cancelled.
     */
    @Override
    public void onAnimationCancel(View v) {
    }
}
