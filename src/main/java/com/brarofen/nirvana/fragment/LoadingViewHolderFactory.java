/*
 * Adapter item that builds the presenter for the loading row from the owning list fragment's
 * loading view.
 */
package com.brarofen.nirvana.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.SimpleViewBinder;
import com.brarofen.nirvana.adapter.AdapterItem;
import com.brarofen.nirvana.layout.R;

class LoadingViewHolderFactory extends AdapterItem {

  final NirvanaListFragment fragment;

  private CardPresenter presenter;
  private View loadingView;

  LoadingViewHolderFactory(NirvanaListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public CardPresenter createHolder(ViewGroup parent) {
    // The factory keeps one presenter and one loading view at a time, so the previous presenter is
    // released before both are replaced.
    if (presenter != null) {
      presenter.release();
    }
    // The loading view is created inside the fragment's content view.
    loadingView = fragment.createLoadingView((ViewGroup) fragment.contentView);
    presenter = new SimpleViewBinder(loadingView).addAt(R.id.loading,
        new LoadingViewHolder(this));
    return presenter;
  }
}
