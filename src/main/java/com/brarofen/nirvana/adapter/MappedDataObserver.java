package com.brarofen.nirvana.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * Relays a section's change events to the owning adapter after mapping the section position into
 * adapter positions; counts are not mapped.
 */
class MappedDataObserver extends RecyclerView.AdapterDataObserver {

  private PositionMapper mapper;
  final HeaderFooterAdapter owner;

  public MappedDataObserver(HeaderFooterAdapter adapter, PositionMapper positionMapper) {
    super();
    owner = adapter;
    this.mapper = positionMapper;
  }

  @Override
  public void a() {
    owner.c();
  }

  @Override
  public void a(int i, int j) {
    owner.a(mapper.mapPosition(i), j);
  }

  @Override
  public void b(int i, int j) {
    owner.b(mapper.mapPosition(i), j);
  }

  @Override
  public void c(int i, int j) {
    owner.c(mapper.mapPosition(i), j);
  }
}
