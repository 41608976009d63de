/*
 * Forwards change notifications from a header or footer section to the owning combined adapter.
 * Each range start is moved through a position mapper while the item count is kept.
 */
package com.brarofen.nirvana.adapter;

import android.support.v7.widget.RecyclerView;

class MappedDataObserver extends RecyclerView.AdapterDataObserver {

  private PositionMapper mapper;
  final HeaderFooterAdapter owner;

  public MappedDataObserver(HeaderFooterAdapter adapter, PositionMapper positionMapper) {
    super();
    owner = adapter;
    this.mapper = positionMapper;
  }

  @Override
  public void onChanged() {
    // A full reset of a section can't be mapped to a range, so the whole adapter is reset.
    owner.notifyDataSetChanged();
  }

  @Override
  public void onItemRangeChanged(int i, int j) {
    owner.notifyItemRangeChanged(mapper.mapPosition(i), j);
  }

  @Override
  public void onItemRangeInserted(int i, int j) {
    owner.notifyItemRangeInserted(mapper.mapPosition(i), j);
  }

  @Override
  public void onItemRangeRemoved(int i, int j) {
    owner.notifyItemRangeRemoved(mapper.mapPosition(i), j);
  }
}
