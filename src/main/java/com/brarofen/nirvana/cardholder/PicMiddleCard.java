/*
 * Presents a single article with a picture in the nirvana_single_article_pic_middle layout. Image
 * and title get text binders. The root gets a CardProvider binder. A CardActionBinder, an
 * ArticleCard and a ThemeBinder with the card background drawable follow. CardPresenterFactory
 * builds it for view type 136.
 */
package com.brarofen.nirvana.cardholder;

import android.view.ViewGroup;

import com.brarofen.nirvana.card.article.R;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.appcard.ArticleCard;
import com.brarofen.nirvana.appcard.CardActionBinder;
import com.brarofen.nirvana.appcard.CardProvider;
import com.brarofen.nirvana.appcard.TextViewBinder;
import com.brarofen.nirvana.theme.ThemeBinder;
import com.brarofen.nirvana.theme.ThemeSpec;
import com.brarofen.nirvana.theme.ThemeType;

public class PicMiddleCard extends CardPresenter {

    public PicMiddleCard(ViewGroup parent, CardState state) {
        super(parent, state);
        addAt(R.id.image, new TextViewBinder())
                .addAt(R.id.title, new TextViewBinder())
                .addAt(R.id.root, Nirvana.get(CardProvider.class).create())
                .add(new CardActionBinder()).add(new ArticleCard())
                .add(new ThemeBinder(new ThemeSpec(R.id.root, ThemeType.BACKGROUND,
                        R.drawable.nirvana_card_bg)));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.nirvana_single_article_pic_middle;
    }

}
