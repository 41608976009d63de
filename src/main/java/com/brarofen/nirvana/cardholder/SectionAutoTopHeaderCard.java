/*
 * Presents a section with an automatic top header in the nirvana_section_auto_top_header layout.
 * Title and subtitle get text binders, and the cover gets a PrimaryStatImageBinder. The container
 * gets both a SectionCard and a RecyclerCard. A TitleCard, built with no arguments, and a
 * HeaderCard are added. A CardProvider binder goes on the root, and no theme binder is added.
 */
package com.brarofen.nirvana.cardholder;

import android.view.ViewGroup;

import com.brarofen.nirvana.card.R;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.appcard.CardProvider;
import com.brarofen.nirvana.appcard.PrimaryStatImageBinder;
import com.brarofen.nirvana.appcard.HeaderCard;
import com.brarofen.nirvana.appcard.RecyclerCard;
import com.brarofen.nirvana.appcard.SectionCard;
import com.brarofen.nirvana.appcard.TextViewBinder;
import com.brarofen.nirvana.appcard.TitleCard;

public class SectionAutoTopHeaderCard extends CardPresenter {

    public SectionAutoTopHeaderCard(ViewGroup parent, CardState state) {
        super(parent, state);
        addAt(R.id.title, new TextViewBinder());
        addAt(R.id.sub_title, new TextViewBinder());
        addAt(R.id.cover, new PrimaryStatImageBinder());
        addAt(R.id.container, new SectionCard());
        // The container id is registered twice, first with SectionCard, then with RecyclerCard.
        addAt(R.id.container, new RecyclerCard());
        add(new TitleCard());
        add(new HeaderCard());
        addAt(R.id.root, Nirvana.get(CardProvider.class).create());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.nirvana_section_auto_top_header;
    }
}
