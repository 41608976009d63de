package com.brarofen.shuffle;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;

import com.brarofen.base.log.Log;

/**
 * The handler detaches itself from the animator before resetting the view and notifying the owner.
 * The holder must leave removeAnimations before dispatchIfIdle, or the owner still looks busy and
 * dispatchAnimationsFinished() is not reached.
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
    public void onAnimationStart(View v) {
        owner.dispatchRemoveStarting(holder);
    }


    @Override
    public void onAnimationEnd(View v) {
        Log.d("feed_animator", " remove finish " + holder.getAdapterPosition() + " " + holder.getPosition());
        animator.setListener(null);
        ViewCompat.setAlpha(v, 1.0F);
        ViewCompat.setScaleX(v, 1.0F);
        ViewCompat.setScaleY(v, 1.0F);
        owner.dispatchRemoveFinished(holder);
        owner.removeAnimations.remove(holder);
        owner.dispatchIfIdle();
    }
}
