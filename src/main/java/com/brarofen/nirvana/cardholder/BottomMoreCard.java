/*
 * Presents a section with a cover image, a nested list and a title row in the
 * nirvana_section_bottom_more layout. Binders are registered one statement at a time: text for
 * title and subtitle, RecyclerCard for the container, and PrimaryStatImageBinder for the cover.
 * TitleCard is constructed with false. A CardProvider binder goes on the root, and the theme
 * binder sets the card background.
 */
package com.brarofen.nirvana.cardholder;

import android.view.ViewGroup;

import com.brarofen.nirvana.card.R;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.appcard.CardProvider;
import com.brarofen.nirvana.appcard.PrimaryStatImageBinder;
import com.brarofen.nirvana.appcard.RecyclerCard;
import com.brarofen.nirvana.appcard.TextViewBinder;
import com.brarofen.nirvana.appcard.TitleCard;
import com.brarofen.nirvana.theme.ThemeBinder;
import com.brarofen.nirvana.theme.ThemeSpec;
import com.brarofen.nirvana.theme.ThemeType;

public class BottomMoreCard extends CardPresenter {

    public BottomMoreCard(ViewGroup parent, CardState state) {
        super(parent, state);
        addAt(R.id.title, new TextViewBinder());
        addAt(R.id.sub_title, new TextViewBinder());
        addAt(R.id.container, new RecyclerCard());
        addAt(R.id.cover, new PrimaryStatImageBinder());
        add(new TitleCard(false));
        addAt(R.id.root, Nirvana.get(CardProvider.class).create());
        add(new ThemeBinder(new ThemeSpec(R.id.root, ThemeType.BACKGROUND,
                R.drawable.nirvana_card_bg)));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.nirvana_section_bottom_more;
    }
}
