/*
 * Presenter for a card with title and subtitle text on a themed background, inflated from
 * nirvana_description.
 */
package com.brarofen.nirvana.cardholder;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.appcard.CardProvider;
import com.brarofen.nirvana.appcard.TextViewBinder;
import com.brarofen.nirvana.card.R;
import com.brarofen.nirvana.theme.ThemeBinder;
import com.brarofen.nirvana.theme.ThemeSpec;
import com.brarofen.nirvana.theme.ThemeType;

public class DescriptionCard extends CardPresenter {

    public DescriptionCard(ViewGroup container, CardState cardState) {
        super(container, cardState);
        
        // Binders are chained in order: text binders for title and sub_title, the
        // CardProvider-created binder on root, then a ThemeBinder that applies nirvana_card_bg as
        // root's background.
        addAt(R.id.title, new TextViewBinder())
            .addAt(R.id.sub_title, new TextViewBinder())
            .addAt(R.id.root, Nirvana.get(CardProvider.class).create())
            .add(new ThemeBinder(new ThemeSpec(R.id.root, ThemeType.BACKGROUND, R.drawable.nirvana_card_bg)));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.nirvana_description;
    }
}
