/*
 * Presents an app attachment in the nirvana_single_app_attach_middle layout. It registers an
 * ArticleAttachmentCard, a CardActionBinder and a CardProvider binder on the root. Its R class is
 * com.brarofen.nirvana.R rather than a card module's R.
 */
package com.brarofen.nirvana.cardholder;

import android.view.ViewGroup;

import com.brarofen.nirvana.R;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.appcard.ArticleAttachmentCard;
import com.brarofen.nirvana.appcard.CardActionBinder;
import com.brarofen.nirvana.appcard.CardProvider;

public class SingleAppAttachMiddleCard extends CardPresenter {

    public SingleAppAttachMiddleCard(ViewGroup parent, CardState state) {
        super(parent, state);
        add(new ArticleAttachmentCard()).add(new CardActionBinder()).addAt(R.id.root,
                Nirvana.get(CardProvider.class).create());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.nirvana_single_app_attach_middle;
    }
}
