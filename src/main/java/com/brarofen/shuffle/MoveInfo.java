package com.brarofen.shuffle;

import android.support.v7.widget.RecyclerView.ViewHolder;

/**
 * A move queued by CardItemAnimator.animateMove until runPendingAnimations starts it.
 */
class MoveInfo {

    ViewHolder holder;
    /**
     * The view is animated from (fromX, fromY) to (toX, toY), with the values kept as given until
     * the move starts.
     */
    int fromX;
    int fromY;
    int toX;
    int toY;

    MoveInfo(ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        this.holder = holder;
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }
}
