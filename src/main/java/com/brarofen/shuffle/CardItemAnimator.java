package com.brarofen.shuffle;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.support.v7.widget.bn;
import android.support.v7.widget.by;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.view.ViewHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Requests queue into the pending lists, and a() starts them in the order removals, moves,
 * changes, additions. Started batches sit in the *List fields and live ones in the *Animations
 * lists. b() stays true while any list is non-empty.
 */
public class CardItemAnimator extends bn {

    private ArrayList<ViewHolder> pendingRemovals = new ArrayList();
    private ArrayList<ViewHolder> pendingAdditions = new ArrayList();
    private ArrayList<MoveInfo> pendingMoves = new ArrayList();
    private ArrayList<ListItem> pendingChanges = new ArrayList();

    ArrayList<ArrayList<ViewHolder>> additionsList = new ArrayList();
    private ArrayList<ArrayList<MoveInfo>> movesList = new ArrayList();
    private ArrayList<ArrayList<ListItem>> changesList = new ArrayList();

    ArrayList<ViewHolder> addAnimations = new ArrayList();
    ArrayList<ViewHolder> moveAnimations = new ArrayList();
    ArrayList<ViewHolder> removeAnimations = new ArrayList();
    ArrayList<ViewHolder> changeAnimations = new ArrayList();

    private ArrayList<Animator> currentAnimators = new ArrayList();

    private RecyclerView recyclerView;

    public CardItemAnimator(RecyclerView recyclerView) {
        c(300L);
        a(300L);
        b(150L);
        this.recyclerView = recyclerView;
    }

    @Override
    public void a() {
        // The flags are read before the lists are cleared, because they decide below whether
        // additions must wait.
        boolean removalsPending = !this.pendingRemovals.isEmpty();
        boolean movesPending = !this.pendingMoves.isEmpty();
        boolean changesPending = !this.pendingChanges.isEmpty();
        boolean additionsPending = !this.pendingAdditions.isEmpty();
        if ((removalsPending) || (movesPending) || (additionsPending) || (changesPending)) {
            int i;
            // The per-item value 100*(total - i) counts down. With three removals it is 300, 200
            // and 100 ms, so the last queued item gets the smallest.
            for (i = 0; i < pendingRemovals.size(); i++) {
                animateRemoveItem(pendingRemovals.get(i), i, pendingRemovals.size());
            }
            this.pendingRemovals.clear();
            if (movesPending) {
                // A copy is animated so requests arriving meanwhile land in a fresh pending list.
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
                ArrayList<ViewHolder> additions = new ArrayList();
                additions.addAll(this.pendingAdditions);
                this.additionsList.add(additions);
                this.pendingAdditions.clear();
                // Additions run last, either right away or after the longest of the other phases.
                Runnable adder = new AddAnimationsRunnable(this, additions);
                if ((removalsPending) || (movesPending) || (changesPending)) {
                    long removeDuration;
                    if (removalsPending) {
                        removeDuration = 100L + f();
                    } else {
                        removeDuration = 0L;
                    }
                    long moveDuration = movesPending ? d() : 0L;
                    long changeDuration = changesPending ? g() : 0L;
                    // Removals add 100 ms on top of f(). If f() and d() both return 300 and no
                    // changes are pending, the delay is max(400, 300, 0) = 400 ms.
                    long totalDelay = Math.max(removeDuration, Math.max(moveDuration, changeDuration));

                    // additionsPending guarantees the batch is non-empty, so get(0) is valid.
                    ViewCompat.postOnAnimationDelayed(additions.get(0).itemView, adder, totalDelay);
                } else {
                    adder.run();
                }
            }
        }
    }

    @Override
    public boolean a(ViewHolder holder) {
        // c(holder) first ends any queued or running work for this holder, so it never sits twice
        // in pendingRemovals.
        c(holder);
        this.pendingRemovals.add(holder);
        return true;
    }

    private void animateRemoveItem(final ViewHolder item, int i, int total) {
        final View view = item.itemView;

        final ViewPropertyAnimatorCompat animation = ViewCompat.s(view);
        animation.a(200L)
                .a(0.0F)
                .d(0.95F)
                .e(0.95F)
                .b(100L * (total - i))
                .setInterpolator(new DecelerateInterpolator())
                .setListener(new RemoveAnimatorListener(this, item, animation))
                .b();
        this.removeAnimations.add(item);
    }

    @Override
    public boolean b(ViewHolder holder) {
        c(holder);
        ViewCompat.c(holder.itemView, 0.0F);
        this.pendingAdditions.add(holder);
        return true;
    }

    final void animateAddItem(ViewHolder holder, int i, int count) {
        final View view = holder.itemView;
        this.addAnimations.add(holder);

        ViewPropertyAnimatorCompat animation = ViewCompat.s(view);
        animation.a(1.0F)
                .a(200L)
                .b(150 * count + 100L * holder.d())
                .setListener(new AddAnimatorListener(this, holder, animation))
                .b();
    }

    @Override
    public boolean a(ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        final View view = holder.itemView;
        fromX = (int) (fromX + ViewCompat.o(holder.itemView));
        fromY = (int) (fromY + ViewCompat.p(holder.itemView));
        c(holder);
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        // A zero move is finished at once with e(holder) and nothing is queued; the false return
        // reports that.
        if (deltaX == 0 && deltaY == 0) {
            e(holder);
            return false;
        }
        if (deltaX != 0) {
            ViewCompat.a(view, (float) -deltaX);
        }
        if (deltaY != 0) {
            ViewCompat.b(view, (float) -deltaY);
        }
        // MoveInfo keeps the adjusted from coordinates, not the raw arguments.
        this.pendingMoves.add(new MoveInfo(holder, fromX, fromY, toX, toY));
        return true;
    }

    private void animateMoveItem(ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        final View view = holder.itemView;
        final int deltaX = toX - fromX;
        final int deltaY = toY - fromY;
        if (deltaX != 0) {
            ViewCompat.s(view).b(0.0F);
        }
        if (deltaY != 0) {
            ViewCompat.s(view).c(0.0F);
        }
        this.moveAnimations.add(holder);
        final ViewPropertyAnimatorCompat animation = ViewCompat.s(view);
        animation.a(d())
                .setListener(new MoveAnimatorListener(this, holder, deltaX, deltaY, animation))
                .b();
    }

    @Override
    public boolean a(ViewHolder oldholder, ViewHolder newholder, int beforeleft, int beforetop, int afterleft, int aftertop) {
        float prevTranslationX = ViewCompat.o(oldholder.itemView);
        float prevTranslationY = ViewCompat.p(oldholder.itemView);
        float prevAlpha = ViewCompat.f(oldholder.itemView);
        c(oldholder);
        // The delta excludes the old view's prior offset. With beforeleft 0, afterleft 100 and
        // offset 20, deltaX is 80.
        int deltaX = (int) (afterleft - beforeleft - prevTranslationX);
        int deltaY = (int) (aftertop - beforetop - prevTranslationY);

        // These values are read before c(oldholder) and written back after it, because c can zero
        // them while cancelling a queued move.
        ViewCompat.a(oldholder.itemView, prevTranslationX);
        ViewCompat.b(oldholder.itemView, prevTranslationY);
        ViewCompat.c(oldholder.itemView, prevAlpha);

        // newholder may be null; only the old view is animated then.
        if ((newholder != null) && (newholder.itemView != null)) {
            c(newholder);
            ViewCompat.a(newholder.itemView, (float) -deltaX);
            ViewCompat.b(newholder.itemView, (float) -deltaY);
            ViewCompat.c(newholder.itemView, 0.0F);
        }
        this.pendingChanges.add(new ListItem(oldholder, newholder, beforeleft, beforetop, afterleft, aftertop));
        return true;
    }

    private void animateChangePair(ListItem change) {
        ViewHolder holder = change.oldHolder;
        View view = holder == null ? null : holder.itemView;
        ViewHolder newHolder = change.newHolder;
        View newView = newHolder != null ? newHolder.itemView : null;
        g();
        animateChangeViews(change, view, newView);
        // After each pair, a private list inside recyclerView is cleared by reflection.
        clearViewInfoStore();
    }

    private void animateChangeViews(final ListItem change, View view, View newView) {
        if (view != null) {
            ViewPropertyAnimatorCompat oldAnimation = ViewCompat.s(view).a(g());
            this.changeAnimations.add(change.oldHolder);
            oldAnimation.b((float) (change.toX - change.fromX));
            oldAnimation.c(change.toY - change.fromY);
            oldAnimation.a(0.0F)
                    .setListener(new ChangeAnimatorListener(this, change, oldAnimation))
                    .b();
        }
        if (newView != null) {
            ViewPropertyAnimatorCompat newViewAnimation = ViewCompat.s(newView);
            this.changeAnimations.add(change.newHolder);
            newViewAnimation.b(0.0F)
                    .c(0.0F)
                    .a(g())
                    .a(1.0F)
                    .setListener(new ItemRemovalListener(this, change, newViewAnimation, newView))
                    .b();
        }
    }

    // 通过反射清空 RecyclerView 内部持有的 ViewHolder 列表
    private void clearViewInfoStore() {
        try {
            // If either field is missing, the exception is printed and swallowed, and the list is
            // left as it was.
            Field viewCompt = RecyclerView.class.getDeclaredField("a");
            viewCompt.setAccessible(true);
            by viewComponent = (by) viewCompt.get(recyclerView);
            Field field = by.class.getDeclaredField("b");
            field.setAccessible(true);
            ArrayList<ViewHolder> list = (ArrayList<ViewHolder>) field.get(viewComponent);
            list.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void cancelChangeAnimationsFor(List<ListItem> changes, ViewHolder item) {
        // Walks backwards so removals do not skip entries. An entry is dropped only once both of
        // its holders are cleared.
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
     * Returns false when item is on neither side. Otherwise it nulls that side, resets the view
     * and reports whether it was the old view.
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
        ViewHelper.setAlpha(item.itemView, 1.0F);
        ViewHelper.setRotationY(item.itemView, 0.0F);
        ViewHelper.setScaleX(item.itemView, 1.0F);
        ViewHelper.setScaleY(item.itemView, 1.0F);
        ViewCompat.c(item.itemView, 1.0F);
        ViewCompat.a(item.itemView, 0.0F);
        ViewCompat.b(item.itemView, 0.0F);
        a(item, isOldViewOfPair);
        return true;
    }

    @Override
    public void c(final ViewHolder holder) {
        final View view = holder.itemView;
        ViewCompat.s(view).a();
        for (int i = pendingMoves.size() - 1; i >= 0; i--) {
            MoveInfo moveInfo = pendingMoves.get(i);
            if (moveInfo.holder == holder) {
                ViewCompat.b(view, 0.0F);
                ViewCompat.a(view, 0.0F);
                e(holder);
                pendingMoves.remove(i);
            }
        }
        cancelChangeAnimationsFor(this.pendingChanges, holder);
        if (this.pendingRemovals.remove(holder)) {
            ViewCompat.c(view, 1.0F);
            d(holder);
        }
        if (this.pendingAdditions.remove(holder)) {
            ViewCompat.c(view, 1.0F);
            f(holder);
        }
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
                    ViewCompat.b(view, 0.0F);
                    ViewCompat.a(view, 0.0F);
                    e(holder);
                    moves.remove(j);
                    if (moves.isEmpty()) {
                        this.movesList.remove(i);
                    }
                    // Stops at the first match in each batch.
                    break;
                }
            }
        }
        for (int i = this.additionsList.size() - 1; i >= 0; i--) {
            ArrayList<ViewHolder> additions = this.additionsList.get(i);
            if (additions.remove(holder)) {
                ViewCompat.c(view, 1.0F);
                f(holder);
                if (additions.isEmpty()) {
                    this.additionsList.remove(i);
                }
            }
        }
        if (this.removeAnimations.remove(holder)) {
        }
        if (this.addAnimations.remove(holder)) {
        }
        if (this.changeAnimations.remove(holder)) {
        }
        if (this.moveAnimations.remove(holder)) {
        }
        dispatchIfIdle();
    }

    @Override
    public boolean b() {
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
     * i() is called only once b() finds every list empty; each listener calls this after dropping
     * its holder.
     */
    final void dispatchIfIdle() {
        if (!b()) {
            i();
        }
    }

    @Override
    public void c() {
        int count;
        for (int i = this.pendingMoves.size() - 1; i >= 0; i--) {
            MoveInfo moveInfo = pendingMoves.get(i);
            View view = moveInfo.holder.itemView;
            ViewCompat.b(view, 0.0F);
            ViewCompat.a(view, 0.0F);
            e(moveInfo.holder);
            pendingMoves.remove(i);
        }
        for (int i = this.pendingRemovals.size() - 1; i >= 0; i--) {
            ViewHolder item = this.pendingRemovals.get(i);
            d(item);
            pendingRemovals.remove(i);
        }
        for (int i = this.pendingAdditions.size() - 1; i >= 0; i--) {
            ViewHolder item = this.pendingAdditions.get(i);
            View view = item.itemView;
            ViewCompat.c(view, 1.0F);
            f(item);
            pendingAdditions.remove(i);
        }
        for (int i = this.pendingChanges.size() - 1; i >= 0; i--) {
            ListItem change = this.pendingChanges.get(i);
            endChangeAnimation(change);
        }

        // endChangeAnimation leaves entries in pendingChanges, so the list is cleared in one step
        // here.
        this.pendingChanges.clear();
        if (!b()) {
            return;
        }

        for (int i = this.movesList.size() - 1; i >= 0; i--) {
            ArrayList<MoveInfo> moves = this.movesList.get(i);
            for (int j = moves.size() - 1; j >= 0; j--) {
                MoveInfo moveInfo = moves.get(j);
                View view = moveInfo.holder.itemView;
                ViewCompat.b(view, 0.0F);
                ViewCompat.a(view, 0.0F);
                e(moveInfo.holder);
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
                ViewCompat.c(view, 1.0F);
                f(item);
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
        cancelViewAnimations(this.removeAnimations);
        cancelViewAnimations(this.moveAnimations);
        cancelViewAnimations(this.addAnimations);
        cancelViewAnimations(this.changeAnimations);
        cancelAnimators(this.currentAnimators);
        i();
    }

    private void cancelAnimators(ArrayList<Animator> animators) {
        for (Animator animator : animators) {
            animator.cancel();
        }
    }

    void cancelViewAnimations(List<ViewHolder> list) {
        for (int i = list.size() - 1; i >= 0; i--) {
            ViewCompat.s(list.get(i).itemView).a();
        }
    }
}
