/*
 * Start and end hooks, which SwipeBackAnimationListener calls as its animator starts and ends.
 */
package com.brarofen.nirvana.view;

public interface AnimationStateCallback {

  public void onStart();
  
  public void onEnd();

}
