/*
 * How DynamicBackground applies its value: drawable alpha or a grey multiply filter.
 */
package com.brarofen.nirvana.view;

public enum ToolbarViewBinder$BackgroundTransparencyAnimation$DynamicBackground$Type {
    ALPHA,
    COLOR_FILTER,
  }
