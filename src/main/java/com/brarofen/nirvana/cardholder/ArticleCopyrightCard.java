package com.brarofen.nirvana.cardholder;

import android.view.View;

import com.brarofen.nirvana.card.article.R;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.appcard.CopyrightBinder;

public class ArticleCopyrightCard extends CardPresenter {

    public ArticleCopyrightCard(View itemView, CardState state) {
        super(itemView, state);
        addAt(R.id.copyright, new CopyrightBinder());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.nirvana_article_copyright;
    }

}
