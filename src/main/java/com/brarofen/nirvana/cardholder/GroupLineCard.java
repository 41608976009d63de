/*
 * Card presenter for the label group line layout, taking a plain View as parent. Text binders fill
 * icon, description and title, and GroupLineBinder then decides the icon's visibility. A
 * provider-created binder is added on the root last in the chain.
 */
package com.brarofen.nirvana.cardholder;

import android.view.View;

import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.appcard.CardProvider;
import com.brarofen.nirvana.appcard.TextViewBinder;
import com.brarofen.nirvana.card.R;

/**
 * 标签分组样式的 Card.
 */
public class GroupLineCard extends CardPresenter {

  public GroupLineCard(View parentView, CardState state) {
    super(parentView, state);
    addAt(R.id.icon, new TextViewBinder())
        .addAt(R.id.description, new TextViewBinder())
        .addAt(R.id.title, new TextViewBinder())
        .add(new GroupLineBinder(this))
        .addAt(R.id.root, Nirvana.get(CardProvider.class).create());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_group_line;
  }
}
