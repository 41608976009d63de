/*
 * Indeterminate spinner whose showLoading and hideLoading switch between VISIBLE and GONE, so when
 * hidden it takes no layout space; show, startLoading and hide only forward to them.
 */
package com.brarofen.nirvana.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Spinner shown while something loads.
 */
public class LoadingView extends ProgressBar {

  public LoadingView(Context context) {
    super(context);
    init();
  }

  public LoadingView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  /**
   * Called by both constructors.
   */
  public void init() {
    setIndeterminate(true);
  }

  public void showLoading() {
    setVisibility(View.VISIBLE);
  }

  public void hideLoading() {
    setVisibility(View.GONE);
  }

  public void show() {
    showLoading();
  }

  public void hide() {
    hideLoading();
  }

  public void startLoading() {
    showLoading();
  }
}
