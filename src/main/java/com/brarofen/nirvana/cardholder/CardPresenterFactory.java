/*
 * Maps a view type to a card presenter. It first asks a CardFactory for a presenter, then replaces
 * that result for ten listed view types with a card from this package. For example, type 137
 * yields an ArticleMiddleCard. Any other type returns the CardFactory result unchanged. This keeps
 * a single entry point while overriding selected types.
 */
package com.brarofen.nirvana.cardholder;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.PresenterFactory;

public class CardPresenterFactory implements PresenterFactory {

    /**
     * Base factory whose result is returned for every view type not listed in the switch.
     */
    PresenterFactory factory = new CardFactory();

    @Override
    public CardPresenter create(ViewGroup parent, int viewType,
            CardState state) {
        // Runs for every view type, so for the listed types its presenter is built and then
        // discarded.
        CardPresenter card = factory.create(parent, viewType, state);
        // The view types below replace whatever the base factory created
        switch (viewType) {
        case 58 :
            card = new FeedProviderCard(parent, state);
            break;
        case 1029 :
            card = new ArticleProviderCard(parent, state);
            break;
        case 1032 :
            card = new ArticleCopyrightCard(parent, state);
            break;
        case 1001 :
            card = new TimelineCard(parent, state);
            break;
        case 137 :
            card = new ArticleMiddleCard(parent, state);
            break;
        case 136 :
            card = new PicMiddleCard(parent, state);
            break;
        case 1012 :
            card = new ArticleHeaderCard(parent, state);
            break;
        case 1004 :
            card = new FollowCard(parent, state);
            break;
        case 1024 :
            card = new AppAttachSmallCard(parent, state);
            break;
        case 142 :
            card = new ArticleWrapContentCard(parent, state);
            break;
        // Unlisted types fall through with the base factory's card.
        default :
            break;
        }
        return card;
    }
}
