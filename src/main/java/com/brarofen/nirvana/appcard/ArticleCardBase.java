/*
 * Base for binders that bind a grouped item: it casts the model and hands it to the subclass hook.
 */
package com.brarofen.nirvana.appcard;

import com.brarofen.nirvana.ViewBinder2;
import com.brarofen.nirvana.model.GroupedItem;
import com.brarofen.nirvana.model.NirvanaItem;

public abstract class ArticleCardBase extends ViewBinder2 {

  private GroupedItem groupedItem;

  @Override
  protected final void onBind(NirvanaItem model) {
    // The cast throws ClassCastException if the model is not a grouped item.
    this.groupedItem = (GroupedItem) model;
    bindGroupedItem(this.groupedItem);
  }

  protected abstract void bindGroupedItem(GroupedItem groupedItem);
}
