package com.brarofen.shuffle.template;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.adapter.PresenterViewHolder;
import com.brarofen.nirvana.adapter.ServiceAdapter;

/**
 * The article's rows as cards. Each row reports its height for its position to the result
 * callback (the emoji controller), so the emoji strip can give every paragraph the same extent.
 */
public class DetailListAdapter extends ServiceAdapter {

  private ResultCallback emojiController;

  public DetailListAdapter(Context context, RecyclerView recyclerView) {
    super(new CardState());
  }

  public void setEmojiController(ResultCallback emojiController) {
    this.emojiController = emojiController;
  }

  @Override
  public PresenterViewHolder createHolder(ViewGroup parent, int viewType) {
    final PresenterViewHolder holder = super.createHolder(parent, viewType);
    // This fires on every layout, including height changes after the row is bound, so the
    // controller hears each new height and not just the first.
    holder.itemView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
      @Override
      public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
          int oldTop, int oldRight, int oldBottom) {
        // Read the position when the layout runs, not when the holder is created, because holders
        // are recycled across positions. While a row is being removed, or before it is laid out
        // after a data change, the position is NO_POSITION and the report is dropped.
        int position = holder.getAdapterPosition();
        if (emojiController != null && position != RecyclerView.NO_POSITION) {
          // For example, top 100 and bottom 340 report a height of 240.
          emojiController.onResult(position, bottom - top, false);
        }
      }
    });
    return holder;
  }
}
