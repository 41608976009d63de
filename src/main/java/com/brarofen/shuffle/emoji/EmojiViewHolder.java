package com.brarofen.shuffle.emoji;

import android.support.v7.widget.ch;
import android.view.View;

/**
 * RecyclerView holder for a single emoji item view.
 */
public class EmojiViewHolder extends ch {

    public EmojiViewHolder(View itemView) {
        super(itemView);
    }
}
