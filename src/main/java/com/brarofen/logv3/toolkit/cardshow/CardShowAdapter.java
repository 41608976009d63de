package com.brarofen.logv3.toolkit.cardshow;

import android.support.v7.widget.RecyclerView;

import com.brarofen.logv3.model.packages.ViewLogPackage;
import com.brarofen.logv3.toolkit.LogDispatcher;
import com.brarofen.nirvana.R;

/**
 * An adapter whose item views are logged as cards when they come into view, once per bind.
 */
public abstract class CardShowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    holder.itemView.setTag(R.id.tag_log_view_enable_card_show, true);
    // Reset on every bind because a recycled view may still hold true from its previous item; this
    // gives one card show per bind.
    holder.itemView.setTag(R.id.card_show_was_shown, false);
    holder.itemView.setTag(R.id.tag_log_index_packages,
        new ViewLogPackage.IndexPackage.Builder().index(position).build());
    // Scheduled after the tags, so the check sees this position's index.
    LogDispatcher.getInstance().scheduleDisplayCheck(holder.itemView);
  }
}
