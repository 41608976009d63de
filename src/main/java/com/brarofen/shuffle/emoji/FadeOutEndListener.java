/*
 * Resets the given EmojiView through its reset method when the animation it listens to ends,
 * whether it finished or was cancelled.
 */
package com.brarofen.shuffle.emoji;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class FadeOutEndListener extends AnimatorListenerAdapter {
    FadeOutEndListener(EmojiLayout3 layout, EmojiView view) {
        this.layout = layout;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.reset();
    }

    final EmojiLayout3 layout;
    final EmojiView view;
}
