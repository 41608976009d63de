/*
 * Presents a single article in the nirvana_single_article_wrap_content layout. Title, image and
 * description get text binders. The root gets both a CardProvider binder and an
 * ArticleWrapContentBinder for visibility. A CardActionBinder and the card background ThemeBinder
 * are added after them. CardPresenterFactory builds it for view type 142.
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

public class ArticleWrapContentCard extends CardPresenter {

  public ArticleWrapContentCard(ViewGroup parent, CardState state)
  {
    super(parent, state);
    addAt(R.id.title, new TextViewBinder())
      .addAt(R.id.image, new TextViewBinder())
      .addAt(R.id.description, new TextViewBinder())
      .addAt(R.id.root, Nirvana.get(CardProvider.class).create())
      .addAt(R.id.root, new ArticleWrapContentBinder(this))
      .add(new CardActionBinder())
      .add(new ThemeBinder(new ThemeSpec(R.id.root, ThemeType.BACKGROUND, R.drawable.nirvana_card_bg)));
  }

  @Override
  protected int getLayoutId()
  {
    return R.layout.nirvana_single_article_wrap_content;
  }
}
