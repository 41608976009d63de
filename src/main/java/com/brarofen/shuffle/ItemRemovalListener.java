package com.brarofen.shuffle;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.view.View;

/**
 * Handles the new holder of a change pair (ChangeAnimatorListener has the old one); false marks it
 * as the new view. The holder leaves changeAnimations before dispatchIfIdle.
 */
class ItemRemovalListener extends SimpleAnimatorListener {

    final CardItemAnimator owner;
    final ListItem changeInfo;
    final ViewPropertyAnimatorCompat animator;
    final View newView;

    ItemRemovalListener(CardItemAnimator cardItemAnimator, ListItem changeinfo, ViewPropertyAnimatorCompat vpa, View view) {
        owner = cardItemAnimator;
        changeInfo = changeinfo;
        animator = vpa;
        newView = view;
    }

    @Override
    public void onAnimationStart(View v) {
        owner.dispatchChangeStarting(changeInfo.newHolder, false);
    }

    @Override
    public void onAnimationEnd(View v) {
        // Detached first, so this listener does not fire again when the view's animator is reused.
        animator.setListener(null);
        // Puts the view back at full alpha with no offset, whatever state the animation left it
        // in.
        ViewCompat.setAlpha(newView, 1.0F);
        ViewCompat.setTranslationX(newView, 0.0F);
        ViewCompat.setTranslationY(newView, 0.0F);
        owner.dispatchChangeFinished(changeInfo.newHolder, false);
        owner.changeAnimations.remove(changeInfo.newHolder);
        owner.dispatchIfIdle();
    }
}
