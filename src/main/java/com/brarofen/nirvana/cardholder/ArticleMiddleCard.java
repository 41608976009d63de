/*
 * Presents a single article in the nirvana_single_article_middle layout. The constructor attaches
 * text binders to the title, image and description views. The root gets two binders: one from the
 * registered CardProvider and an ArticleMiddleBinder that decides which parts are visible. A
 * CardActionBinder and a ThemeBinder that applies the card background drawable to the root come
 * last.
 */
package com.brarofen.nirvana.cardholder;

import android.view.ViewGroup;

import com.brarofen.nirvana.card.article.R;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.appcard.CardActionBinder;
import com.brarofen.nirvana.appcard.CardProvider;
import com.brarofen.nirvana.appcard.TextViewBinder;
import com.brarofen.nirvana.theme.ThemeBinder;
import com.brarofen.nirvana.theme.ThemeSpec;
import com.brarofen.nirvana.theme.ThemeType;

public class ArticleMiddleCard extends CardPresenter {

    public ArticleMiddleCard(ViewGroup parent, CardState state) {
        super(parent, state);
        addAt(R.id.title, new TextViewBinder())
                .addAt(R.id.image, new TextViewBinder())
                .addAt(R.id.description, new TextViewBinder())
                .addAt(R.id.root, Nirvana.get(CardProvider.class).create())
                .addAt(R.id.root, new ArticleMiddleBinder(this))
                .add(new CardActionBinder())
                .add(new ThemeBinder(new ThemeSpec(R.id.root, ThemeType.BACKGROUND,
                        R.drawable.nirvana_card_bg)));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.nirvana_single_article_middle;
    }

}
