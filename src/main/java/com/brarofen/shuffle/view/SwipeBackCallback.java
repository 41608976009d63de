/*
 * Notifications fired when a swipe-back animation begins and when it completes.
 */
package com.brarofen.shuffle.view;

public interface SwipeBackCallback
{

  public abstract void onBackFinished();

  public abstract void onBackStarted();
}
