/*
 * Presents a search result card in the nirvana_search_card layout. Each statement registers one
 * binder. Seven views get TextViewBinders: title, subtitle, badge, icon, symbol, action button and
 * description. The container gets a RecyclerCard. Then the root gets a CardProvider binder and
 * mini_card gets a TitleMarginBinder. A ThemeBinder applies the card background to the root.
 */
package com.brarofen.nirvana.cardholder;

import android.view.ViewGroup;

import com.brarofen.nirvana.card.R;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.appcard.CardProvider;
import com.brarofen.nirvana.appcard.RecyclerCard;
import com.brarofen.nirvana.appcard.TextViewBinder;
import com.brarofen.nirvana.theme.ThemeBinder;
import com.brarofen.nirvana.theme.ThemeSpec;
import com.brarofen.nirvana.theme.ThemeType;

public class SearchCard extends CardPresenter {

    public SearchCard(ViewGroup parent, CardState state) {
        super(parent, state);

        addAt(R.id.title, new TextViewBinder());
        addAt(R.id.sub_title, new TextViewBinder());
        addAt(R.id.badge, new TextViewBinder());
        addAt(R.id.icon, new TextViewBinder());
        addAt(R.id.symbol, new TextViewBinder());
        addAt(R.id.action_button, new TextViewBinder());
        addAt(R.id.description, new TextViewBinder());
        addAt(R.id.container, new RecyclerCard());

        addAt(R.id.root, Nirvana.get(CardProvider.class).create());
        // mini_card is the one view here bound by TitleMarginBinder.
        addAt(R.id.mini_card, new TitleMarginBinder());
        add(new ThemeBinder(new ThemeSpec(R.id.root,
                ThemeType.BACKGROUND, R.drawable.nirvana_card_bg)));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.nirvana_search_card;
    }
}
