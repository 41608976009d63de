/*
 * Opens the provider page from the action on the info node of the container that is currently
 * bound.
 */
package com.brarofen.nirvana.appcard;

import android.view.View;

import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.log.ThrottledClickListener;
import com.brarofen.nirvana.model.ItemInfo;
import com.brarofen.nirvana.navigation.PageNavigator;

class ProviderClickListener extends ThrottledClickListener {

  final ArticleProviderBinder binder;

  ProviderClickListener(ArticleProviderBinder binder) {
    this.binder = binder;
  }

  @Override
  public boolean handleClick(View v) {
    // Reads the container when clicked, so it follows the latest bind; missing info, node or
    // action means nothing happens.
    ItemInfo info = binder.getContainer().getInfo();
    if (info != null && info.getNode() != null && info.getNode().getAction() != null) {
      Nirvana.get(PageNavigator.class).navigate(v.getContext(), info.getNode().getAction());
    }
    // Returns false in every case, whether or not it navigated.
    return false;
  }
}
