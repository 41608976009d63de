/*
 * Base for presenters that bind an app item: it casts the bound model and hands it to the subclass
 * hook.
 */
package com.brarofen.nirvana.appcard;

import com.brarofen.nirvana.ViewBinder2;
import com.brarofen.nirvana.model.AppItem;
import com.brarofen.nirvana.model.NirvanaItem;

public abstract class AppCardPresenter extends ViewBinder2 {

  private AppItem appItem;

  @Override
  protected final void onBind(NirvanaItem model) {
    // The cast throws ClassCastException if the model is not an app item.
    this.appItem = (AppItem) model;
    bindAppItem(this.appItem);
  }

  protected abstract void bindAppItem(AppItem appItem);
}
