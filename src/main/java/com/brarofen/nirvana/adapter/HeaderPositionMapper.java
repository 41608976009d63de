/*
 * Maps a header section index unchanged, since headers occupy the first adapter positions.
 */
package com.brarofen.nirvana.adapter;

class HeaderPositionMapper implements PositionMapper {

  final HeaderFooterAdapter owner;

  HeaderPositionMapper(HeaderFooterAdapter adapter) {
    super();
    this.owner = adapter;
  }

  @Override
  public int mapPosition(int position) {
    return position;
  }
}
