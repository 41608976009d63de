/*
 * Handles a tap on one emoji cell in a fixed order. It first notifies the popup through
 * onGroupSelected. It then passes the cell's emoji id to the popup's listener, if one is set. It
 * dismisses the popup last, after that callback has run.
 */
package com.brarofen.shuffle.emoji;

import android.view.View;

import com.brarofen.nirvana.log.ThrottledClickListener;

class EmojiItemClickListener extends ThrottledClickListener {

    final EmojiGridAdapter adapter;

    final int position;

    EmojiItemClickListener(EmojiGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean handleClick(View view) {
        adapter.pagerAdapter.dialog.onGroupSelected();
        if (adapter.pagerAdapter.dialog.listener != null) {
            adapter.pagerAdapter.dialog.listener.onEmojiClick(view, adapter.getEmojiId(position));
        }
        adapter.pagerAdapter.dialog.dismiss();
        return false;
    }
}
