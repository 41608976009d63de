/*
 * Presents an article's provider row in the nirvana_article_provider layout. The icon, title,
 * description and action button each get a TextViewBinder. The root gets a binder created by the
 * registered CardProvider. A ThemeBinder applies the card background drawable to the root.
 * CardPresenterFactory builds it for view type 1029.
 */
package com.brarofen.nirvana.cardholder;

import android.view.View;

import com.brarofen.nirvana.card.article.R;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.appcard.CardProvider;
import com.brarofen.nirvana.appcard.TextViewBinder;
import com.brarofen.nirvana.theme.ThemeBinder;
import com.brarofen.nirvana.theme.ThemeSpec;
import com.brarofen.nirvana.theme.ThemeType;

public class ArticleProviderCard extends CardPresenter {

    public ArticleProviderCard(View itemView, CardState state) {
        super(itemView, state);
        addAt(R.id.icon, new TextViewBinder())
                .addAt(R.id.title, new TextViewBinder())
                .addAt(R.id.description, new TextViewBinder())
                .addAt(R.id.action_button, new TextViewBinder())
                .addAt(R.id.root, Nirvana.get(CardProvider.class).create())
                .add(new ThemeBinder(new ThemeSpec(R.id.root, ThemeType.BACKGROUND,
                        R.drawable.nirvana_card_bg)));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.nirvana_article_provider;
    }
}
