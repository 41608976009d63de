package com.brarofen.nirvana.view;

/**
 * Returns one size computed from both measure specs.
 */
public interface SizeResolver {
  public int measure(int widthMeasureSpec, int heightMeasureSpec);
}
