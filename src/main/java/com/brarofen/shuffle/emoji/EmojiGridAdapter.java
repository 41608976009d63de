/*
 * Emoji grid adapter that attaches a click listener holding the cell position on every bind; the
 * listener reaches the popup through pagerAdapter.
 */
package com.brarofen.shuffle.emoji;

class EmojiGridAdapter extends EmojiAdapter {
    final EmojiPagerAdapter2 pagerAdapter;
    EmojiGridAdapter(EmojiPagerAdapter2 pagerAdapter, boolean hasCache) {
        super(hasCache);
        this.pagerAdapter = pagerAdapter;
    }

    @Override
    public void bindEmojiHolder(EmojiViewHolder holder, final int position) {
        super.bindEmojiHolder(holder, position);
        holder.itemView.setOnClickListener(new EmojiItemClickListener(this, position));
    }
}
