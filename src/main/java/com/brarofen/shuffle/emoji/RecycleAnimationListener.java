/*
 * When an emoji's animation ends, moves its view from the layout's animating set to the finished
 * queue and drops its stored point, keeping all three collections in step.
 */
package com.brarofen.shuffle.emoji;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class RecycleAnimationListener extends AnimatorListenerAdapter {
    RecycleAnimationListener(EmojiLayout4 layout, EmojiView view) {
        this.layout = layout;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        layout.animatingViews.remove(view);
        layout.finishedViews.offer(view);
        layout.pointMap.remove(view);
    }

    final EmojiLayout4 layout;
    final EmojiView view;
}
