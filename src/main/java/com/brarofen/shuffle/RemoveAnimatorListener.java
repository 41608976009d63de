package com.brarofen.shuffle;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;

import com.brarofen.base.log.Log;

/**
 * The handler detaches itself from the animator before resetting the view and notifying the owner.
 * The holder must leave removeAnimations before dispatchIfIdle, or the owner still looks busy and
 * i() is not reached.
 */
class RemoveAnimatorListener extends SimpleAnimatorListener {

    final CardItemAnimator owner;
    final ViewHolder holder;
    final ViewPropertyAnimatorCompat animator;

    RemoveAnimatorListener(CardItemAnimator cardItemAnimator, ViewHolder viewholder, ViewPropertyAnimatorCompat animator) {
        owner = cardItemAnimator;
        holder = viewholder;
        this.animator = animator;
    }

    @Override
    public void a(View v) {
        owner.g(holder);
    }


    @Override
    public void b(View v) {
        Log.d("feed_animator", " remove finish " + holder.f() + " " + holder.d());
        animator.setListener(null);
        ViewCompat.c(v, 0.0F);
        ViewCompat.d(v, 1.0F);
        ViewCompat.e(v, 1.0F);
        owner.d(holder);
        owner.removeAnimations.remove(holder);
        owner.dispatchIfIdle();
    }
}
