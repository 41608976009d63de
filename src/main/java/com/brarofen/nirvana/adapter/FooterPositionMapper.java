/*
 * Shifts a footer section index past the headers and data rows: with 2 headers and 5 rows, footer
 * 0 maps to 7.
 */
package com.brarofen.nirvana.adapter;

class FooterPositionMapper implements PositionMapper {

  final HeaderFooterAdapter owner;

  FooterPositionMapper(HeaderFooterAdapter adapter) {
    super();
    this.owner = adapter;
  }

  @Override
  public int mapPosition(int position) {
    return owner.getHeaderCount() + position + owner.getDataCount();
  }
}
