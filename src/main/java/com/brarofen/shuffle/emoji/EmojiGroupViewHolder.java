/*
 * Holds one pager page and keeps its root view cast to EmojiViewGroup, so the page layout's root
 * must be that type.
 */
package com.brarofen.shuffle.emoji;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class EmojiGroupViewHolder extends RecyclerView.ViewHolder {

    public EmojiGroupViewHolder(View itemView) {
        super(itemView);
        this.emojiGroupView = (EmojiViewGroup) itemView;
    }

    EmojiViewGroup emojiGroupView;
}
