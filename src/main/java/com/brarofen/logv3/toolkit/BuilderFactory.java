/*
 * Creates the view-log and extra builders for a given log tree node.
 */
package com.brarofen.logv3.toolkit;

public interface BuilderFactory {
  public BuilderPair createBuilderPair(LogTreeNode node);
}
