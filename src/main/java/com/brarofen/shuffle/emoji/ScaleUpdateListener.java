/*
 * Applies each animated value to both scale axes of the view, so the animator must produce Float
 * values; an int animator would fail the cast.
 */
package com.brarofen.shuffle.emoji;

import android.animation.ValueAnimator;

class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    ScaleUpdateListener(EmojiLayout3 layout, EmojiView view) {
        this.layout = layout;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        view.setScaleX(value);
        view.setScaleY(value);
    }

    final EmojiLayout3 layout;
    final EmojiView view;
}
