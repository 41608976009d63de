/*
 * Wraps an item view in a RecyclerView holder without extra state.
 */
package com.brarofen.shuffle.emoji;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class EmojiViewHolder extends RecyclerView.ViewHolder {

    public EmojiViewHolder(View itemView) {
        super(itemView);
    }
}
