/*
 * Binder for the list's loading row: binding a model starts the loading animation and clearing the
 * model stops it, but only when the bound view is a LoadingView.
 */
package com.brarofen.nirvana.fragment;

import com.brarofen.nirvana.ViewBinder2;
import com.brarofen.nirvana.model.NirvanaItem;
import com.brarofen.nirvana.view.LoadingView;

class LoadingViewHolder extends ViewBinder2 {

  final LoadingViewHolderFactory factory;

  LoadingViewHolder(LoadingViewHolderFactory factory) {
    this.factory = factory;
  }

  @Override
  protected void onBind(NirvanaItem model) {
    if (getView() instanceof LoadingView) {
      ((LoadingView) getView()).showLoading();
    }
  }

  @Override
  protected void clearModel() {
    if (getView() instanceof LoadingView) {
      ((LoadingView) getView()).hideLoading();
    }
  }
}
