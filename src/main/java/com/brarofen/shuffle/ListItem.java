package com.brarofen.shuffle;

import android.support.v7.widget.RecyclerView.ViewHolder;

/**
 * A change pair queued by CardItemAnimator.animateChange: the old and the new holder of one item
 * and the old view's start and end position. A holder is set to null once its animation ended.
 */
class ListItem {

    /**
     * Either holder can be null once its side has finished, so check before use.
     */
    ViewHolder oldHolder;
    ViewHolder newHolder;
    int fromX;
    int fromY;
    int toX;
    int toY;

    ListItem(ViewHolder oldHolder, ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
        this.oldHolder = oldHolder;
        this.newHolder = newHolder;
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }
}
