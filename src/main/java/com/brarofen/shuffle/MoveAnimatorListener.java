package com.brarofen.shuffle;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;

/**
 * Only axes that actually moved are reset in c(View); an axis with a zero delta is left alone.
 * b(View) removes the holder from moveAnimations before dispatchIfIdle, or the owner stays busy.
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
    public void a(View v) {
        owner.h(holder);
    }


    @Override
    public void c(View v) {
        if (deltaX != 0) {
            ViewCompat.a(v, 0.0F);
        }
        if (deltaY != 0) {
            ViewCompat.b(v, 0.0F);
        }
    }


    @Override
    public void b(View v) {
        animator.setListener(null);
        owner.e(holder);
        owner.moveAnimations.remove(holder);
        owner.dispatchIfIdle();
    }
}
