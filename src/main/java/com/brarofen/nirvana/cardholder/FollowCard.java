/*
 * Presents a follow row in the nirvana_item_follow layout. Title, icon and subtitle get text
 * binders. The root and the action button each get a separate binder from their own CardProvider
 * create call.
 */
package com.brarofen.nirvana.cardholder;

import android.view.View;

import com.brarofen.nirvana.card.article.R;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.appcard.CardProvider;
import com.brarofen.nirvana.appcard.TextViewBinder;

public class FollowCard extends CardPresenter {

    public FollowCard(View itemView, CardState state) {
        super(itemView, state);
        addAt(R.id.title, new TextViewBinder()).addAt(R.id.icon, new TextViewBinder())
                .addAt(R.id.sub_title, new TextViewBinder())
                .addAt(R.id.root, Nirvana.get(CardProvider.class).create())
                .addAt(R.id.action_button, Nirvana.get(CardProvider.class).create());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.nirvana_item_follow;
    }
}
