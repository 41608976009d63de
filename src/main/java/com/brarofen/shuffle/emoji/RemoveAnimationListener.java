/*
 * Drives a chain of emoji animations on an EmojiLayout3. When an entering animation starts, the
 * layout is marked idle and the next animation is played at once. Any other start marks it busy.
 */
package com.brarofen.shuffle.emoji;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brarofen.base.log.Log;

class RemoveAnimationListener extends AnimatorListenerAdapter {
    RemoveAnimationListener(EmojiLayout3 layout, EmojiView view, int position, boolean animateIn) {
        this.layout = layout;
        this.view = view;
        this.position = position;
        this.animateIn = animateIn;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        layout.animatingViews.remove(view);
        layout.finishedViews.offer(view);
        view.reset();
        // After reset, the view goes back to its starting x offset. When lastView's animation
        // ends, the sequence restarts from index 0.
        view.setTranslationX(position);
        if (view == layout.lastView) {
            layout.nextIndex = 0;
            layout.playNext();
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        Log.d("emoji_layout", "1.start anim %b", animateIn);
        if (animateIn) {
            layout.animationIdle = true;
            layout.playNext();
        } else {
            layout.animationIdle = false;
        }
    }

    final EmojiLayout3 layout;
    final EmojiView view;
    final int position;
    final boolean animateIn;
}
