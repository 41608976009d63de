/*
 * Adapts emoji groups to RecyclerView pages, each drawn by one EmojiViewGroup. setData must come
 * first: it sets the page count and creates fresh count and emoji maps. putCount and putEmoji then
 * fill those maps per page index, and binding reads them.
 */
package com.brarofen.shuffle.emoji;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.brarofen.api.proto.Emoji;
import com.brarofen.logv3.toolkit.cardshow.CardShowAdapter;
import com.brarofen.nirvana.utils.ViewUtils;
import com.brarofen.shuffle.R;

import java.util.List;

class EmojiPagerAdapter extends CardShowAdapter {

    public EmojiGroupViewHolder createGroupHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflate(parent, R.layout.item_emoji_group_page);
        return new EmojiGroupViewHolder(view);
    }

    public void bindGroupHolder(EmojiGroupViewHolder holder, int position) {
        // Calls the CardShowAdapter implementation directly, because the overridden
        // onBindViewHolder would loop back here.
        super.onBindViewHolder(holder, position);
        Integer count = countMap.get(position);
        // The stored count is passed to the group view as its width. A page with no count gets no
        // emojis, no extra emoji and a width of 500.
        if (count != null) {
            holder.emojiGroupView.update(
                    emojiGroups.get(position), count, emojiMap.get(position));
        } else {
            holder.emojiGroupView.update(null, 500, null);
        }
    }

    @Override
    public int getItemCount() {
        // Comes from setData alone, not from the size of emojiGroups.
        return pageCount;
    }

    public void setData(SparseArray<List<Emoji>> emojiGroups, int pageCount) {
        this.emojiGroups = emojiGroups;
        this.pageCount = pageCount;
        countMap = new SparseArray<>();
        emojiMap = new SparseArray<>();
    }

    public void putEmoji(int index, Emoji emoji) {
        emojiMap.put(index, emoji);
    }

    public void putCount(int index, int count) {
        countMap.put(index, count);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGroupHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGroupHolder((EmojiGroupViewHolder) holder, position);
    }

    private SparseArray<List<Emoji>> emojiGroups;
    private SparseArray<Integer> countMap;
    private SparseArray<Emoji> emojiMap;
    private int pageCount;
}
