/*
 * Callbacks a view implements so ViewFocusManager can tell it when it gains or loses focus.
 */
package com.brarofen.nirvana.video;

public interface FocusListener {
  void onFocusChanged(boolean isClick);
  void onBlur();
  void setFocusManager(ViewFocusManager focusManager);
}
