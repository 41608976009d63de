/*
 * Shows emoji ids in a vertical list through an EmojiAdapter, which is created along with its
 * layout manager on the first setEmojis call. Each later call swaps the ids in that same adapter
 * and redraws the whole list.
 */
package com.brarofen.shuffle.emoji;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

import com.brarofen.nirvana.view.NirvanaRecyclerView;

public class EmojiLayout extends NirvanaRecyclerView {
  private EmojiAdapter adapter;

  public EmojiLayout(Context context) {
    super(context);
  }

  public EmojiLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public EmojiLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void setEmojis(String[] ids) {
    // The adapter and layout manager are attached together only once, so repeated calls reuse
    // them.
    ensureAdapter();
    adapter.setEmojiIds(ids);
    adapter.notifyDataSetChanged();
  }

  private void ensureAdapter() {
    if (adapter == null) {
      initAdapter();
    }
  }

  private void initAdapter() {
    setLayoutManager(new LinearLayoutManager(getContext()));
    adapter = new EmojiAdapter();
    setAdapter(adapter);
  }
}
