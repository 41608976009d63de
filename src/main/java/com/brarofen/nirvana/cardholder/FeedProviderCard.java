/*
 * Presents a feed item's provider row in the nirvana_feed_provider layout. Icon and title get text
 * binders. Channel and publish date get their own binders. The root gets a CardProvider binder. No
 * theme binder is added. CardPresenterFactory builds it for view type 58.
 */
package com.brarofen.nirvana.cardholder;

import android.view.View;

import com.brarofen.nirvana.card.article.R;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.appcard.CardProvider;
import com.brarofen.nirvana.appcard.ChannelBinder;
import com.brarofen.nirvana.appcard.PublishDateBinder;
import com.brarofen.nirvana.appcard.TextViewBinder;

public class FeedProviderCard extends CardPresenter {

    public FeedProviderCard(View itemView, CardState state) {
        super(itemView, state);
        addAt(R.id.icon, new TextViewBinder())
        .addAt(R.id.title, new TextViewBinder())
        .addAt(R.id.channel, new ChannelBinder()).addAt(R.id.publish_date, new PublishDateBinder())
                .addAt(R.id.root, Nirvana.get(CardProvider.class).create());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.nirvana_feed_provider;
    }

}
