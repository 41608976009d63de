package com.brarofen.nirvana.adapter;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.PresenterFactory;
import com.brarofen.nirvana.Nirvana;

/**
 * Data holders are built by the PresenterFactory taken from Nirvana when the adapter
 * is constructed, using the current card state.
 */
public class ServiceAdapter extends BaseCardAdapter {

  private final PresenterFactory factory;

  public ServiceAdapter(CardState cardState) {
    super(cardState);
    factory = Nirvana.get(PresenterFactory.class);
  }

  @Override
  protected CardPresenter createDataHolder(ViewGroup parent, int viewType) {
    // The view type here is the full value, not masked to 16 bits.
    return factory.create(parent, viewType, getState());
  }
}
