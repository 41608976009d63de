/*
 * Reacts to the fade-in of one added holder, which CardItemAnimator.animateAddItem builds. Start
 * and end are passed on to the owner's dispatch methods. A cancel puts the view's alpha back to 1,
 * so a fade-in that is cut short still leaves the item visible.
 */
package com.brarofen.shuffle;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;

import com.brarofen.base.log.Log;

/**
 * Unlike the removal listener, onAnimationEnd(View) leaves the view's properties unchanged. The
 * holder leaves addAnimations before dispatchIfIdle so the idle check can pass.
 */
class AddAnimatorListener extends SimpleAnimatorListener {

    final CardItemAnimator owner;
    final ViewHolder holder;
    final ViewPropertyAnimatorCompat animator;

    AddAnimatorListener(CardItemAnimator cardItemAnimator, ViewHolder viewholder, ViewPropertyAnimatorCompat animator) {
        owner = cardItemAnimator;
        holder = viewholder;
        this.animator = animator;
    }

    @Override
    public void onAnimationStart(View v) {
        owner.dispatchAddStarting(holder);
    }


    @Override
    public void onAnimationCancel(View v) {
        ViewCompat.setAlpha(v, 1.0F);

    }


    @Override
    public void onAnimationEnd(View v) {
        Log.d("feed_animator", " add finish " + holder.getAdapterPosition() + " " + holder.getPosition());
        // The listener is detached first so that later animations run through this view's animator
        // do not call back into this handler.
        animator.setListener(null);
        owner.dispatchAddFinished(holder);
        owner.addAnimations.remove(holder);
        owner.dispatchIfIdle();

    }
}
