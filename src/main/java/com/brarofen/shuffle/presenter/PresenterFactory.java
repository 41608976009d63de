/*
 * Maps a view type number to the card presenter that draws it, giving seven view types their own
 * card classes and leaving every other type to the inherited factory.
 */
package com.brarofen.shuffle.presenter;

import android.view.ViewGroup;

import com.brarofen.base.log.Log;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.appcard.CardViewHolderFactory;
import com.brarofen.shuffle.card.ActionCard;
import com.brarofen.shuffle.card.CardRow;
import com.brarofen.shuffle.card.DualCard;
import com.brarofen.shuffle.card.GridCard;
import com.brarofen.shuffle.card.ImageTextCard;
import com.brarofen.shuffle.card.SingleImageCard;
import com.brarofen.shuffle.card.VideoCard;

public class PresenterFactory extends CardViewHolderFactory {

  @Override
  public CardPresenter create(ViewGroup parent, int viewType, CardState state) {
    // Logs each requested view type at debug level.
    Log.d("presenter", " create presenter " + viewType);
    switch (viewType) {
      case 51:
        return new VideoCard(parent, state);
      case 1013:
        return new SingleImageCard(parent, state);
      case 1014:
        return new ActionCard(parent, state);
      case 137:
        return new CardRow(parent, state);
      case 138:
        return new DualCard(parent, state);
      case 1012:
        return new ImageTextCard(parent, state);
      case 1015:
        return new GridCard(parent, state);
      // Types not listed fall through to CardViewHolderFactory, so this switch only adds or
      // overrides mappings.
      default:
        return super.create(parent, viewType, state);

    }
  }
}
