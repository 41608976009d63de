/*
 * Handles the outgoing view of a change pair. Start and end are passed to the owner with the
 * old-item flag true. At the end the view's alpha and translation are reset before the holder
 * leaves changeAnimations and dispatchIfIdle checks whether all work is done.
 */
package com.brarofen.shuffle;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.view.View;

class ChangeAnimatorListener extends SimpleAnimatorListener {

    final CardItemAnimator owner;
    final ListItem changeInfo;
    final ViewPropertyAnimatorCompat animator;

    ChangeAnimatorListener(CardItemAnimator cardItemAnimator, ListItem changeinfo, ViewPropertyAnimatorCompat vpa) {
        owner = cardItemAnimator;
        changeInfo = changeinfo;
        animator = vpa;
    }

    @Override
    public void onAnimationStart(View v) {
        owner.dispatchChangeStarting(changeInfo.oldHolder, true);
    }


    @Override
    public void onAnimationEnd(View v) {
        // The listener is detached first so later animations on this view do not call back here.
        animator.setListener(null);
        ViewCompat.setAlpha(v, 1.0F);
        ViewCompat.setTranslationX(v, 0.0F);
        ViewCompat.setTranslationY(v, 0.0F);
        owner.dispatchChangeFinished(changeInfo.oldHolder, true);
        owner.changeAnimations.remove(changeInfo.oldHolder);
        owner.dispatchIfIdle();
    }
}
