package com.brarofen.nirvana.view;

/**
 * Returns the index of the child, among count children from start, that sets their row's height,
 * or -1.
 */
public interface SizeResolver {
  public int measure(int start, int count);
}
