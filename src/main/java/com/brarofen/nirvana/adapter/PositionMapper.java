/*
 * Translates a position inside a section into a position in the combined adapter.
 */
package com.brarofen.nirvana.adapter;

interface PositionMapper {

  int mapPosition(int position);

}
