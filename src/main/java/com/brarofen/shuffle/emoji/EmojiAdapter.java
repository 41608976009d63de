/*
 * Feeds a RecyclerView from a plain array of emoji ids, one EmojiView item per id.
 * onCreateViewHolder and onBindViewHolder only forward to the typed createEmojiHolder and
 * bindEmojiHolder. The compact flag, fixed at construction, picks the item layout for every
 * holder.
 */
package com.brarofen.shuffle.emoji;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.brarofen.logv3.toolkit.cardshow.CardShowAdapter;
import com.brarofen.nirvana.utils.ViewUtils;
import com.brarofen.shuffle.R;

public class EmojiAdapter extends CardShowAdapter {

    public EmojiAdapter() {
        this(false);
    }

    public EmojiAdapter(boolean compact) {
        this.compact = compact;
    }

    /**
     * Keeps the array reference as given and sends no change notification. A null array makes the
     * adapter report zero items.
     */
    public void setEmojiIds(String[] ids) {
        this.emojiIds = ids;
    }

    public EmojiViewHolder createEmojiHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflate(parent, compact ? R.layout.emoji_item_medium : R.layout.emoji_item);
        return new EmojiViewHolder(view);
    }

    public void bindEmojiHolder(EmojiViewHolder holder, int position) {
        // Calls the CardShowAdapter implementation directly, because the overridden
        // onBindViewHolder would loop back into this method. The cast after it needs each item
        // layout's root to be an EmojiView.
        super.onBindViewHolder(holder, position);
        ((EmojiView) holder.itemView).setId(emojiIds[position]);
    }

    @Override
    public int getItemCount() {
        return emojiIds != null ? emojiIds.length : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createEmojiHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindEmojiHolder((EmojiViewHolder) holder, position);
    }

    /**
     * Returns null instead of throwing for any position outside 0 to count-1.
     */
    public String getEmojiId(int position) {
        if (position >= 0 && position < getItemCount()) {
            return emojiIds[position];
        }
        return null;
    }

    private final boolean compact;
    private String[] emojiIds;
}
