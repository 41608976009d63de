/*
 * Card presenter for the article header layout. The constructor chains registrations on each
 * call's result: text binders for icon, title and description, an author binder, a
 * provider-created binder on the root, a DescriptionBinder given this card, and a theme binder
 * that sets the root background to the default color.
 */
package com.brarofen.nirvana.cardholder;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.appcard.AuthorBinder;
import com.brarofen.nirvana.appcard.CardProvider;
import com.brarofen.nirvana.appcard.TextViewBinder;
import com.brarofen.nirvana.card.article.R;
import com.brarofen.nirvana.theme.ThemeBinder;
import com.brarofen.nirvana.theme.ThemeSpec;
import com.brarofen.nirvana.theme.ThemeType;

/**
 * article header card.
 */
public class ArticleHeaderCard extends CardPresenter {
  public ArticleHeaderCard(ViewGroup parentView, CardState cardState) {
    super(parentView, cardState);
    addAt(R.id.icon, new TextViewBinder())
        .addAt(R.id.title, new TextViewBinder())
        .addAt(R.id.description, new TextViewBinder())
        .addAt(R.id.author, new AuthorBinder())
        .addAt(R.id.root, Nirvana.get(CardProvider.class).create())
        .add(new DescriptionBinder(this))
        .add(new ThemeBinder(new ThemeSpec(R.id.root, ThemeType.BACKGROUND,
            R.color.bg_default)));
  }

  /**
   * getLayoutId names the layout whose view ids the registrations above look up.
   */
  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_article_header;
  }
}
