/*
 * Callback taking a state code, a result code and a moreSort flag.
 */
package com.brarofen.shuffle.template;

public interface ResultCallback {
  void onResult(int state, int result, boolean moreSort);
}
