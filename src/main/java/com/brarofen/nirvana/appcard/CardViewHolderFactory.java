/*
 * Builds a card presenter for a view type by asking three presenter factories in a fixed order and
 * keeping the first result that is not an EmptyViewCard. Type 137 gets a play button added to that
 * result. Type 1024 gets an install button in place of its action button. When every factory
 * yields an EmptyViewCard, a built-in switch maps a few types to attach-middle, horizontal
 * recycler or feed picture cards, and any other type to an EmptyViewCard.
 */
package com.brarofen.nirvana.appcard;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.PresenterFactory;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.cardholder.CardHolderFactory;
import com.brarofen.nirvana.cardholder.CardPresenterFactory;
import com.brarofen.nirvana.cardholder.EmptyViewCard;
import com.brarofen.nirvana.cardholder.FeedPicCard;
import com.brarofen.nirvana.cardholder.HorizontalRecyclerCard;
import com.brarofen.nirvana.cardholder.SingleAppAttachMiddleCard;
import com.brarofen.nirvana.cardholder.SingleVideoAttachMiddleCard;

import java.util.ArrayList;
import java.util.List;

public class CardViewHolderFactory
  implements PresenterFactory
{
  private List<PresenterFactory> factories = new ArrayList();

  public CardViewHolderFactory()
  {
    this.factories.add(new AppCardPresenterFactory());
    this.factories.add(new CardPresenterFactory());
    this.factories.add(new CardHolderFactory());
  }

  @Override
  public CardPresenter create(ViewGroup paramViewGroup, int paramInt, CardState paramCardState)
  {
    // Order matters: an earlier factory wins even when a later one could also build the type.
    for (PresenterFactory localPresenterFactory : this.factories)
    {
      CardPresenter localCardPresenter = localPresenterFactory.create(paramViewGroup, paramInt, paramCardState);
      // An EmptyViewCard result is skipped so the next factory is tried.
      if (localCardPresenter instanceof EmptyViewCard)
        continue;
      switch (paramInt)
      {
      case 137:
        localCardPresenter.addAt(R.id.play, new PlayButtonPresenter());
        break;
      case 1024:
        localCardPresenter.replaceAt(R.id.attach_action_button, new InstallButtonPresenter());
        break;
      default:
        break;
      }
      return localCardPresenter;
    }
    switch (paramInt)
    {
    default:
      return new EmptyViewCard(paramViewGroup);
    // Types 17 and 135 share the app attach card, and types 18 and 134 share the video attach
    // card.
    case 17:
      return new SingleAppAttachMiddleCard(paramViewGroup, paramCardState);
    case 18:
      return new SingleVideoAttachMiddleCard(paramViewGroup, paramCardState);
    case 134:
      return new SingleVideoAttachMiddleCard(paramViewGroup, paramCardState);
    case 135:
      return new SingleAppAttachMiddleCard(paramViewGroup, paramCardState);
    case 10:
      return new HorizontalRecyclerCard(paramViewGroup, paramCardState);
    // Types 52 to 55 leave the switch and reach the FeedPicCard return below. Every other unlisted
    // type hits default and gets an EmptyViewCard.
    case 52:
    case 53:
    case 54:
    case 55:
    }
    return new FeedPicCard(paramViewGroup, paramCardState);
  }
}
