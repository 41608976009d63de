package com.brarofen.shuffle;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;

/**
 * Only axes that actually moved are reset in onAnimationCancel(View); an axis with a zero delta is
 * left alone. onAnimationEnd(View) removes the holder from moveAnimations before dispatchIfIdle, or
 * the owner stays busy.
 */
class MoveAnimatorListener extends SimpleAnimatorListener {

    final CardItemAnimator owner;
    final ViewHolder holder;
    final int deltaX;
    final int deltaY;
    final ViewPropertyAnimatorCompat animator;

    MoveAnimatorListener(CardItemAnimator cardItemAnimator, ViewHolder viewholder, int dx, int dy, ViewPropertyAnimatorCompat vpa) {
        owner = cardItemAnimator;
        holder = viewholder;
        deltaX = dx;
        deltaY = dy;
        animator = vpa;
    }

    @Override
    public void onAnimationStart(View v) {
        owner.dispatchMoveStarting(holder);
    }


    @Override
    public void onAnimationCancel(View v) {
        if (deltaX != 0) {
            ViewCompat.setTranslationX(v, 0.0F);
        }
        if (deltaY != 0) {
            ViewCompat.setTranslationY(v, 0.0F);
        }
    }


    @Override
    public void onAnimationEnd(View v) {
        animator.setListener(null);
        owner.dispatchMoveFinished(holder);
        owner.moveAnimations.remove(holder);
        owner.dispatchIfIdle();
    }
}
