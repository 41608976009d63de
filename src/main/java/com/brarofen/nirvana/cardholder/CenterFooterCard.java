/*
 * Presents a centered footer in the nirvana_single_center_footer layout. The title and action
 * button get text binders. The CardProvider binder is attached to footer_root rather than root. A
 * SecondaryActionBinder is added. The ThemeBinder still targets the root id with the card
 * background drawable.
 */
package com.brarofen.nirvana.cardholder;

import android.view.ViewGroup;

import com.brarofen.nirvana.card.R;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.appcard.CardProvider;
import com.brarofen.nirvana.appcard.SecondaryActionBinder;
import com.brarofen.nirvana.appcard.TextViewBinder;
import com.brarofen.nirvana.theme.ThemeBinder;
import com.brarofen.nirvana.theme.ThemeSpec;
import com.brarofen.nirvana.theme.ThemeType;

public class CenterFooterCard extends CardPresenter {

    public CenterFooterCard(ViewGroup parent, CardState state) {
        super(parent, state);
        addAt(R.id.title, new TextViewBinder()).addAt(R.id.action_button, new TextViewBinder())
                .addAt(R.id.footer_root, Nirvana.get(CardProvider.class).create())
                .add(new SecondaryActionBinder()).add(new ThemeBinder(new ThemeSpec(R.id.root,
                        ThemeType.BACKGROUND, R.drawable.nirvana_card_bg)));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.nirvana_single_center_footer;
    }
}
