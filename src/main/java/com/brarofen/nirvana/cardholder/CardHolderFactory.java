/*
 * Extends the card factory with three video feed types: 1027, 1016 and 1028 each map to their own
 * card presenter.
 */
package com.brarofen.nirvana.cardholder;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;

public class CardHolderFactory extends CardFactory {
  @Override
  protected CardPresenter createDefaultCard(int feedType, ViewGroup parent, CardState cardState) {
    CardPresenter presenter;
    switch (feedType) {
      case 1027:
        presenter = new SingleVideoUnknownCard(parent, cardState);
        break;
      case 1016:
        presenter = new SingleVideoMiddleCard(parent, cardState);
        break;
      case 1028:
        presenter = new VideoAttachSmallCard(parent, cardState);
        break;
      // Every other feed type, unknown ones included, goes to the parent factory, and whatever it
      // returns is passed back unchanged.
      default:
        presenter = super.createDefaultCard(feedType, parent, cardState);
    }
    return presenter;
  }
}
