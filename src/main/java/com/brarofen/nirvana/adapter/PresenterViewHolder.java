/*
 * RecyclerView holder whose item view is the presenter's view; adapters use the presenter field to
 * bind models and release it.
 */
package com.brarofen.nirvana.adapter;

import android.support.v7.widget.RecyclerView;

import com.brarofen.nirvana.CardPresenter;

public class PresenterViewHolder extends RecyclerView.ViewHolder {

  public final CardPresenter presenter;

  public PresenterViewHolder(CardPresenter presenter) {
    super(presenter.getView());
    this.presenter = presenter;
  }
}
