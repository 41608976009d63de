package com.brarofen.nirvana.fragment;

import android.os.Bundle;
import android.view.View;

/**
 * Defers its first load until loading is enabled, so a pager tab does not load while the pager
 * is scrolling.
 */
public abstract class AsyncLoadFragment extends NirvanaFragment {

  /**
   * Package-private so the posted load task can mark a held-back load for setLoadingEnabled(true)
   * to run once.
   */
  boolean pendingLoad;
  private boolean loadingEnabled = true;

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Posted so the first load runs on the UI thread after this call returns.
    view.post(new AsyncLoadTask(this));
  }

  protected boolean shouldLoadNow() {
    return loadingEnabled;
  }

  protected abstract void loadData();

  public void setLoadingEnabled(boolean enabled) {
    loadingEnabled = enabled;
    // isAdded keeps a held-back load from running in a detached fragment.
    if (enabled && pendingLoad && isAdded()) {
      pendingLoad = false;
      loadData();
    }
  }
}
