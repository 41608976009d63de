package com.brarofen.logv3.toolkit;

import com.brarofen.logv3.model.packages.ViewLogPackage;

/**
 * The view package a view was bound with: what the element is, what it does and its name.
 */
public class LogFragmentState {

  public final String name;
  public final ViewLogPackage.Action action;
  public final ViewLogPackage.Element element;
  public final Long value;

  /**
   * All fields are final and set only here; nothing checks them, so any may be null.
   */
  public LogFragmentState(String name, ViewLogPackage.Action action,
      ViewLogPackage.Element element, Long value) {
    this.name = name;
    this.action = action;
    this.element = element;
    this.value = value;
  }
}
