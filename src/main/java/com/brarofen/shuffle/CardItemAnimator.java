/*
 * Animates RecyclerView item removals, moves, changes and additions for a card list. The
 * animateRemove, animateMove, animateChange and animateAdd overrides only record a request and set
 * the view's starting state. runPendingAnimations then starts the queued work, holding additions
 * back until the longest other phase should be over. Each started animation gets a listener that
 * drops its holder from the live list and calls dispatchIfIdle, so dispatchAnimationsFinished
 * fires when the last one ends. endAnimation and endAnimations cut work short by snapping views to
 * their end state and reporting each holder as finished.
 */
package com.brarofen.shuffle;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.view.ViewHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Requests queue into the pending lists, and runPendingAnimations() starts them in the order
 * removals, moves, changes, additions. Started batches sit in the *List fields and live ones in the
 * *Animations lists. isRunning() stays true while any list is non-empty.
 */
public class CardItemAnimator extends RecyclerView.ItemAnimator {

    /**
     * Filled by the animate* overrides between layout passes. Emptied by runPendingAnimations, or
     * by endAnimation and endAnimations, which report entries finished without animating them.
     */
    private ArrayList<ViewHolder> pendingRemovals = new ArrayList();
    private ArrayList<ViewHolder> pendingAdditions = new ArrayList();
    private ArrayList<MoveInfo> pendingMoves = new ArrayList();
    private ArrayList<ListItem> pendingChanges = new ArrayList();

    /**
     * The moves and changes batches are added and removed within one runPendingAnimations call.
     * Only an additions batch can stay here across frames, while its delayed AddAnimationsRunnable
     * waits to run.
     */
    ArrayList<ArrayList<ViewHolder>> additionsList = new ArrayList();
    private ArrayList<ArrayList<MoveInfo>> movesList = new ArrayList();
    private ArrayList<ArrayList<ListItem>> changesList = new ArrayList();

    /**
     * Holders whose view animation has started. Each holder is removed by its listener's
     * onAnimationEnd or by endAnimation.
     */
    ArrayList<ViewHolder> addAnimations = new ArrayList();
    ArrayList<ViewHolder> moveAnimations = new ArrayList();
    ArrayList<ViewHolder> removeAnimations = new ArrayList();
    ArrayList<ViewHolder> changeAnimations = new ArrayList();

    /**
     * Read by isRunning() and cancelled by endAnimations(); no method of this class adds to it.
     */
    private ArrayList<Animator> currentAnimators = new ArrayList();

    /**
     * Kept only so clearViewInfoStore can reach its recycler.
     */
    private RecyclerView recyclerView;

    public CardItemAnimator(RecyclerView recyclerView) {
        // getRemoveDuration() is read only to compute the delay before additions. The removal
        // animation itself runs a fixed 200 ms, and the addition fade-in a fixed 200 ms.
        setRemoveDuration(300L);
        setMoveDuration(300L);
        setAddDuration(150L);
        this.recyclerView = recyclerView;
    }

    @Override
    public void runPendingAnimations() {
        // The four flags are taken before any list is cleared, because the later branches and the
        // addition delay depend on what was pending at the start.
        boolean removalsPending = !this.pendingRemovals.isEmpty();
        boolean movesPending = !this.pendingMoves.isEmpty();
        boolean changesPending = !this.pendingChanges.isEmpty();
        boolean additionsPending = !this.pendingAdditions.isEmpty();
        if ((removalsPending) || (movesPending) || (additionsPending) || (changesPending)) {
            int i;
            // Removals start at once with their index and the total and keep no batch. Each view
            // staggers itself through its own start delay in animateRemoveItem.
            for (i = 0; i < pendingRemovals.size(); i++) {
                animateRemoveItem(pendingRemovals.get(i), i, pendingRemovals.size());
            }
            this.pendingRemovals.clear();
            if (movesPending) {
                // The batch sits in movesList only while the loop starts each move. After that the
                // holders are tracked through moveAnimations. pendingMoves is cleared before the
                // loop, so it is free for new requests.
                ArrayList<MoveInfo> moves = new ArrayList();
                moves.addAll(this.pendingMoves);
                this.movesList.add(moves);
                this.pendingMoves.clear();
                for (MoveInfo moveInfo : moves) {
                    animateMoveItem(moveInfo.holder, moveInfo.fromX,
                            moveInfo.fromY, moveInfo.toX, moveInfo.toY);
                }
                moves.clear();
                movesList.remove(moves);
            }
            if (changesPending) {
                // Handled like the moves: copied into a batch, then the batch is cleared and
                // removed once every pair has started.
                ArrayList<ListItem> changes = new ArrayList();
                changes.addAll(this.pendingChanges);
                this.changesList.add(changes);
                this.pendingChanges.clear();
                for (ListItem change : changes) {
                    if (change != null) {
                        animateChangePair(change);
                    }
                }
                changes.clear();
                changesList.remove(changes);
            }
            if (additionsPending) {
                // Additions need a batch that outlives this call, because the runnable may run
                // only after a delay. AddAnimationsRunnable empties the batch and removes it from
                // additionsList.
                ArrayList<ViewHolder> additions = new ArrayList();
                additions.addAll(this.pendingAdditions);
                this.additionsList.add(additions);
                this.pendingAdditions.clear();
                Runnable adder = new AddAnimationsRunnable(this, additions);
                // Additions wait only if another phase was pending at the start. Otherwise their
                // animations start right away on this call.
                if ((removalsPending) || (movesPending) || (changesPending)) {
                    long removeDuration;
                    if (removalsPending) {
                        removeDuration = 100L + getRemoveDuration();
                    } else {
                        removeDuration = 0L;
                    }
                    long moveDuration = movesPending ? getMoveDuration() : 0L;
                    long changeDuration = changesPending ? getChangeDuration() : 0L;
                    // Removals add 100 ms on top of getRemoveDuration(). If it and
                    // getMoveDuration() both return 300 and no changes are pending, the delay is
                    // max(400, 300, 0) = 400 ms.
                    long totalDelay = Math.max(removeDuration, Math.max(moveDuration, changeDuration));

                    // additions holds at least one holder here because additionsPending was true.
                    // The runnable is posted on the first added view's animation timeline after
                    // totalDelay.
                    ViewCompat.postOnAnimationDelayed(additions.get(0).itemView, adder, totalDelay);
                } else {
                    adder.run();
                }
            }
        }
    }

    @Override
    public boolean animateRemove(ViewHolder holder) {
        // endAnimation(holder) first ends any queued or running work for this holder, so it never
        // sits twice in pendingRemovals.
        endAnimation(holder);
        // Returning true asks RecyclerView to call runPendingAnimations later.
        this.pendingRemovals.add(holder);
        return true;
    }

    private void animateRemoveItem(final ViewHolder item, int i, int total) {
        final View view = item.itemView;

        final ViewPropertyAnimatorCompat animation = ViewCompat.animate(view);
        // Each view fades to alpha 0 and shrinks to 0.95 over 200 ms. The start delay is 100 ms
        // times (total - i). With total 3, indices 0, 1 and 2 wait 300, 200 and 100 ms, so the
        // last holder in the list leaves first.
        animation.setDuration(200L)
                .alpha(0.0F)
                .scaleX(0.95F)
                .scaleY(0.95F)
                .setStartDelay(100L * (total - i))
                .setInterpolator(new DecelerateInterpolator())
                .setListener(new RemoveAnimatorListener(this, item, animation))
                .start();
        // The holder is tracked only after start() is called. RemoveAnimatorListener removes it
        // again when the animation ends.
        this.removeAnimations.add(item);
    }

    @Override
    public boolean animateAdd(ViewHolder holder) {
        endAnimation(holder);
        // The view is hidden now because its fade-in may start hundreds of milliseconds later,
        // once runPendingAnimations or the posted runnable reaches it.
        ViewCompat.setAlpha(holder.itemView, 0.0F);
        this.pendingAdditions.add(holder);
        return true;
    }

    final void animateAddItem(ViewHolder holder, int i, int count) {
        final View view = holder.itemView;
        this.addAnimations.add(holder);

        ViewPropertyAnimatorCompat animation = ViewCompat.animate(view);
        // The start delay is 150 ms per holder in the batch plus 100 ms per layout position. For a
        // batch of 2 and a holder at position 3: 300 + 300 = 600 ms. So every holder in a batch
        // shares the base delay, and lower positions appear first.
        animation.alpha(1.0F)
                .setDuration(200L)
                .setStartDelay(150 * count + 100L * holder.getPosition())
                .setListener(new AddAnimatorListener(this, holder, animation))
                .start();
    }

    @Override
    public boolean animateMove(ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        final View view = holder.itemView;
        // The current translation is added so that a view still shifted by an unfinished animation
        // moves from where it is drawn. With fromX 100 and translationX -20, fromX becomes 80;
        // with toX 120, deltaX is 40.
        fromX = (int) (fromX + ViewCompat.getTranslationX(holder.itemView));
        fromY = (int) (fromY + ViewCompat.getTranslationY(holder.itemView));
        // endAnimation runs after the translation is read, because it can reset the translation to
        // 0 for a queued move of this holder.
        endAnimation(holder);
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        // A zero move is finished at once with dispatchMoveFinished(holder) and nothing is queued;
        // the false return reports that.
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder);
            return false;
        }
        if (deltaX != 0) {
            // Layout has already placed the view at its target, so it is shifted back by -delta to
            // keep it drawn at the old spot. With deltaX 40 the view gets translationX -40, and
            // animateMoveItem animates that back to 0.
            ViewCompat.setTranslationX(view, (float) -deltaX);
        }
        if (deltaY != 0) {
            ViewCompat.setTranslationY(view, (float) -deltaY);
        }
        this.pendingMoves.add(new MoveInfo(holder, fromX, fromY, toX, toY));
        return true;
    }

    private void animateMoveItem(ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        final View view = holder.itemView;
        final int deltaX = toX - fromX;
        final int deltaY = toY - fromY;
        // Each ViewCompat.animate(view) call returns the view's property animator, so the zero
        // targets set here are run by the start() below.
        if (deltaX != 0) {
            ViewCompat.animate(view).translationX(0.0F);
        }
        if (deltaY != 0) {
            ViewCompat.animate(view).translationY(0.0F);
        }
        this.moveAnimations.add(holder);
        // The move uses getMoveDuration() (300 ms here). MoveAnimatorListener receives the deltas
        // so that a cancel resets only the axes that moved.
        final ViewPropertyAnimatorCompat animation = ViewCompat.animate(view);
        animation.setDuration(getMoveDuration())
                .setListener(new MoveAnimatorListener(this, holder, deltaX, deltaY, animation))
                .start();
    }

    @Override
    public boolean animateChange(ViewHolder oldholder, ViewHolder newholder, int beforeleft, int beforetop, int afterleft, int aftertop) {
        float prevTranslationX = ViewCompat.getTranslationX(oldholder.itemView);
        float prevTranslationY = ViewCompat.getTranslationY(oldholder.itemView);
        float prevAlpha = ViewCompat.getAlpha(oldholder.itemView);
        endAnimation(oldholder);
        // The delta is measured from where the old view is drawn. With beforeleft 0, afterleft 50
        // and prevTranslationX 10, deltaX is 40.
        int deltaX = (int) (afterleft - beforeleft - prevTranslationX);
        int deltaY = (int) (aftertop - beforetop - prevTranslationY);

        // These values are read before endAnimation(oldholder) and written back after it, because
        // endAnimation can zero them while cancelling a queued move.
        ViewCompat.setTranslationX(oldholder.itemView, prevTranslationX);
        ViewCompat.setTranslationY(oldholder.itemView, prevTranslationY);
        ViewCompat.setAlpha(oldholder.itemView, prevAlpha);

        // The new view starts at the old view's drawn offset with alpha 0. animateChangeViews then
        // moves it to translation 0 and fades it in.
        if ((newholder != null) && (newholder.itemView != null)) {
            endAnimation(newholder);
            ViewCompat.setTranslationX(newholder.itemView, (float) -deltaX);
            ViewCompat.setTranslationY(newholder.itemView, (float) -deltaY);
            ViewCompat.setAlpha(newholder.itemView, 0.0F);
        }
        // The request is queued even when newholder is null; animateChangeViews then animates only
        // the old view.
        this.pendingChanges.add(new ListItem(oldholder, newholder, beforeleft, beforetop, afterleft, aftertop));
        return true;
    }

    private void animateChangePair(ListItem change) {
        ViewHolder holder = change.oldHolder;
        // Either side of the pair may be null, or may have been cleared by endChangeForView; a
        // null view is skipped.
        View view = holder == null ? null : holder.itemView;
        ViewHolder newHolder = change.newHolder;
        View newView = newHolder != null ? newHolder.itemView : null;
        getChangeDuration();
        animateChangeViews(change, view, newView);
        // Called after each pair is started. It empties the recycler's changed-scrap list.
        clearViewInfoStore();
    }

    private void animateChangeViews(final ListItem change, View view, View newView) {
        // The old view is moved by the recorded to-minus-from offsets and fades to 0.
        // ChangeAnimatorListener resets its alpha and translation when the animation ends.
        if (view != null) {
            ViewPropertyAnimatorCompat oldAnimation = ViewCompat.animate(view).setDuration(getChangeDuration());
            this.changeAnimations.add(change.oldHolder);
            oldAnimation.translationX((float) (change.toX - change.fromX));
            oldAnimation.translationY(change.toY - change.fromY);
            oldAnimation.alpha(0.0F)
                    .setListener(new ChangeAnimatorListener(this, change, oldAnimation))
                    .start();
        }
        // The new view returns from the offset set in animateChange and fades in. Its end is
        // handled by ItemRemovalListener, which also receives the view.
        if (newView != null) {
            ViewPropertyAnimatorCompat newViewAnimation = ViewCompat.animate(newView);
            this.changeAnimations.add(change.newHolder);
            newViewAnimation.translationX(0.0F)
                    .translationY(0.0F)
                    .setDuration(getChangeDuration())
                    .alpha(1.0F)
                    .setListener(new ItemRemovalListener(this, change, newViewAnimation, newView))
                    .start();
        }
    }

    // 通过反射清空 RecyclerView 内部持有的 ViewHolder 列表
    private void clearViewInfoStore() {
        // Both fields are private members of RecyclerView, so they are read by reflection. If
        // either field cannot be found or read, the exception is printed and the scrap list is
        // left as it is.
        try {
            Field viewCompt = RecyclerView.class.getDeclaredField("mRecycler");
            viewCompt.setAccessible(true);
            RecyclerView.Recycler viewComponent = (RecyclerView.Recycler) viewCompt.get(recyclerView);
            Field field = RecyclerView.Recycler.class.getDeclaredField("mChangedScrap");
            field.setAccessible(true);
            ArrayList<ViewHolder> list = (ArrayList<ViewHolder>) field.get(viewComponent);
            list.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void cancelChangeAnimationsFor(List<ListItem> changes, ViewHolder item) {
        // The loop runs backwards because entries may be removed during it. An entry is dropped
        // only once both of its holders have been cleared.
        for (int j = changes.size() - 1; j >= 0; j--) {
            ListItem change = changes.get(j);
            if (endChangeForView(change, item)) {
                if ((change.oldHolder == null) && (change.newHolder == null)) {
                    changes.remove(change);
                }
            }
        }
    }

    private void endChangeAnimation(ListItem info) {
        if (info.oldHolder != null) {
            endChangeForView(info, info.oldHolder);
        }
        if (info.newHolder != null) {
            endChangeForView(info, info.newHolder);
        }
    }

    /**
     * The new holder is matched before the old one. It returns false, leaving the pair untouched,
     * when item is neither. isOldViewOfPair is true only when the old side was cleared, and it is
     * passed to dispatchChangeFinished.
     */
    private boolean endChangeForView(ListItem change, ViewHolder item) {
        boolean isOldViewOfPair = false;
        if (change.newHolder == item) {
            change.newHolder = null;
        } else if (change.oldHolder == item) {
            change.oldHolder = null;
            isOldViewOfPair = true;
        } else {
            return false;
        }
        // The view is reset through both ViewHelper and ViewCompat, covering alpha, rotationY,
        // scale and translation, so it ends in its plain laid-out state.
        ViewHelper.setAlpha(item.itemView, 1.0F);
        ViewHelper.setRotationY(item.itemView, 0.0F);
        ViewHelper.setScaleX(item.itemView, 1.0F);
        ViewHelper.setScaleY(item.itemView, 1.0F);
        ViewCompat.setAlpha(item.itemView, 1.0F);
        ViewCompat.setTranslationX(item.itemView, 0.0F);
        ViewCompat.setTranslationY(item.itemView, 0.0F);
        dispatchChangeFinished(item, isOldViewOfPair);
        return true;
    }

    @Override
    public void endAnimation(final ViewHolder holder) {
        final View view = holder.itemView;
        // The running view animation is cancelled first. Then every pending list, batch and live
        // list is searched for this holder, and each match is reported finished in its end state.
        ViewCompat.animate(view).cancel();
        // The view already carries the offset from animateMove, so its translation is reset before
        // the move is reported finished. The loop runs backwards so that removal by index does not
        // skip an entry.
        for (int i = pendingMoves.size() - 1; i >= 0; i--) {
            MoveInfo moveInfo = pendingMoves.get(i);
            if (moveInfo.holder == holder) {
                ViewCompat.setTranslationY(view, 0.0F);
                ViewCompat.setTranslationX(view, 0.0F);
                dispatchMoveFinished(holder);
                pendingMoves.remove(i);
            }
        }
        cancelChangeAnimationsFor(this.pendingChanges, holder);
        // remove returns true only if the holder was queued. Restoring alpha to 1 keeps the view
        // visible.
        if (this.pendingRemovals.remove(holder)) {
            ViewCompat.setAlpha(view, 1.0F);
            dispatchRemoveFinished(holder);
        }
        // animateAdd set alpha to 0, so it is restored to 1 before the addition is reported
        // finished.
        if (this.pendingAdditions.remove(holder)) {
            ViewCompat.setAlpha(view, 1.0F);
            dispatchAddFinished(holder);
        }
        // Batches left empty are dropped, so isRunning() can become false.
        for (int i = this.changesList.size() - 1; i >= 0; i--) {
            ArrayList<ListItem> changes = this.changesList.get(i);
            cancelChangeAnimationsFor(changes, holder);
            if (changes.isEmpty()) {
                this.changesList.remove(i);
            }
        }
        for (int i = this.movesList.size() - 1; i >= 0; i--) {
            ArrayList<MoveInfo> moves = this.movesList.get(i);
            for (int j = moves.size() - 1; j >= 0; j--) {
                MoveInfo moveInfo = moves.get(j);
                if (moveInfo.holder == holder) {
                    ViewCompat.setTranslationY(view, 0.0F);
                    ViewCompat.setTranslationX(view, 0.0F);
                    dispatchMoveFinished(holder);
                    moves.remove(j);
                    if (moves.isEmpty()) {
                        this.movesList.remove(i);
                    }
                    // Only the first match in each batch is handled. The break also avoids reading
                    // the removed batch again.
                    break;
                }
            }
        }
        // This covers an additions batch whose delayed runnable has not run yet. The holder's
        // alpha, set to 0 in animateAdd, is restored here.
        for (int i = this.additionsList.size() - 1; i >= 0; i--) {
            ArrayList<ViewHolder> additions = this.additionsList.get(i);
            if (additions.remove(holder)) {
                ViewCompat.setAlpha(view, 1.0F);
                dispatchAddFinished(holder);
                if (additions.isEmpty()) {
                    this.additionsList.remove(i);
                }
            }
        }
        // The result of these removals is ignored. The holders only leave the live lists, since
        // their animation was cancelled at the top.
        if (this.removeAnimations.remove(holder)) {
        }
        if (this.addAnimations.remove(holder)) {
        }
        if (this.changeAnimations.remove(holder)) {
        }
        if (this.moveAnimations.remove(holder)) {
        }
        // If this holder was the last remaining work, dispatchAnimationsFinished fires here.
        dispatchIfIdle();
    }

    @Override
    public boolean isRunning() {
        // additionsList is included, so a posted additions batch keeps the animator busy until its
        // runnable runs.
        return (!this.pendingAdditions.isEmpty())
                || (!this.pendingChanges.isEmpty())
                || (!this.pendingMoves.isEmpty())
                || (!this.pendingRemovals.isEmpty())
                || (!this.moveAnimations.isEmpty())
                || (!this.removeAnimations.isEmpty())
                || (!this.addAnimations.isEmpty())
                || (!this.changeAnimations.isEmpty())
                || (!this.currentAnimators.isEmpty())
                || (!this.movesList.isEmpty())
                || (!this.additionsList.isEmpty())
                || (!this.changesList.isEmpty());
    }

    /**
     * dispatchAnimationsFinished() is called only once isRunning() finds every list empty; each
     * listener calls this after dropping its holder.
     */
    final void dispatchIfIdle() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    @Override
    public void endAnimations() {
        int count;
        // Pending work is finished without animating. Moves get their translation reset, additions
        // their alpha, and removals are only reported finished.
        for (int i = this.pendingMoves.size() - 1; i >= 0; i--) {
            MoveInfo moveInfo = pendingMoves.get(i);
            View view = moveInfo.holder.itemView;
            ViewCompat.setTranslationY(view, 0.0F);
            ViewCompat.setTranslationX(view, 0.0F);
            dispatchMoveFinished(moveInfo.holder);
            pendingMoves.remove(i);
        }
        for (int i = this.pendingRemovals.size() - 1; i >= 0; i--) {
            ViewHolder item = this.pendingRemovals.get(i);
            dispatchRemoveFinished(item);
            pendingRemovals.remove(i);
        }
        for (int i = this.pendingAdditions.size() - 1; i >= 0; i--) {
            ViewHolder item = this.pendingAdditions.get(i);
            View view = item.itemView;
            ViewCompat.setAlpha(view, 1.0F);
            dispatchAddFinished(item);
            pendingAdditions.remove(i);
        }
        for (int i = this.pendingChanges.size() - 1; i >= 0; i--) {
            ListItem change = this.pendingChanges.get(i);
            endChangeAnimation(change);
        }

        // endChangeAnimation only clears the holders inside each entry, so the entries themselves
        // are dropped here.
        this.pendingChanges.clear();
        // If nothing was started yet, the method returns here, and dispatchAnimationsFinished is
        // not called on this path.
        if (!isRunning()) {
            return;
        }

        // Started batches are ended the same way as the pending lists. Each inner loop runs
        // backwards while it removes entries.
        for (int i = this.movesList.size() - 1; i >= 0; i--) {
            ArrayList<MoveInfo> moves = this.movesList.get(i);
            for (int j = moves.size() - 1; j >= 0; j--) {
                MoveInfo moveInfo = moves.get(j);
                View view = moveInfo.holder.itemView;
                ViewCompat.setTranslationY(view, 0.0F);
                ViewCompat.setTranslationX(view, 0.0F);
                dispatchMoveFinished(moveInfo.holder);
                moves.remove(j);
                if (moves.isEmpty()) {
                    this.movesList.remove(moves);
                }
            }
        }
        for (int i = this.additionsList.size() - 1; i >= 0; i--) {
            ArrayList<ViewHolder> additions = this.additionsList.get(i);
            for (int j = additions.size() - 1; j >= 0; j--) {
                ViewHolder item = additions.get(j);
                View view = item.itemView;
                ViewCompat.setAlpha(view, 1.0F);
                dispatchAddFinished(item);
                additions.remove(j);
                if (additions.isEmpty()) {
                    this.additionsList.remove(additions);
                }
            }
        }
        for (int i = this.changesList.size() - 1; i >= 0; i--) {
            ArrayList<ListItem> changes = this.changesList.get(i);
            for (count = changes.size() - 1; count >= 0; count--) {
                ListItem change = changes.get(count);
                endChangeAnimation(change);
                if (changes.isEmpty()) {
                    this.changesList.remove(changes);
                }
            }
        }
        // The live animations are cancelled after the batches have been reported finished.
        cancelViewAnimations(this.removeAnimations);
        cancelViewAnimations(this.moveAnimations);
        cancelViewAnimations(this.addAnimations);
        cancelViewAnimations(this.changeAnimations);
        cancelAnimators(this.currentAnimators);
        // Called directly rather than through dispatchIfIdle, so it fires even if a list still
        // holds entries.
        dispatchAnimationsFinished();
    }

    private void cancelAnimators(ArrayList<Animator> animators) {
        for (Animator animator : animators) {
            animator.cancel();
        }
    }

    void cancelViewAnimations(List<ViewHolder> list) {
        // The loop runs from the end, so it stays valid if a cancel leads a listener to remove its
        // holder from this list.
        for (int i = list.size() - 1; i >= 0; i--) {
            ViewCompat.animate(list.get(i).itemView).cancel();
        }
    }
}
