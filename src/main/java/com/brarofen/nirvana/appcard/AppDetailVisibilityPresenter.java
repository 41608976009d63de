/*
 * Shows the bound view only when the app item has detail data marked as an ad, and removes it from
 * layout otherwise.
 */
package com.brarofen.nirvana.appcard;

import android.view.View;

import com.brarofen.nirvana.model.AppItem;

public class AppDetailVisibilityPresenter extends AppCardPresenter {

  @Override
  protected void bindAppItem(AppItem appItem) {
    if (appItem.getAppDetail() != null && appItem.getAppDetail().isAd()) {
      getView().setVisibility(View.VISIBLE);
    } else {
      getView().setVisibility(View.GONE);
    }
  }
}
