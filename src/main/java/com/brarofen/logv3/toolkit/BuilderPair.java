/*
 * Pairs a view-log builder with an extra-package builder so a factory can return both together;
 * fields are public and mutable.
 */
package com.brarofen.logv3.toolkit;

import com.brarofen.logv3.model.packages.ExtraPackage;
import com.brarofen.logv3.model.packages.ViewLogPackage;

public class BuilderPair {

  public ViewLogPackage.Builder viewLogBuilder;
  public ExtraPackage.Builder extraBuilder;

  public BuilderPair(ViewLogPackage.Builder viewLogBuilder, ExtraPackage.Builder extraBuilder) {
    this.viewLogBuilder = viewLogBuilder;
    this.extraBuilder = extraBuilder;
  }

}
