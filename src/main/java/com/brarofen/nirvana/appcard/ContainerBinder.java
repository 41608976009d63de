/*
 * Base for binders that bind a container item: it casts the model, stores it and calls the
 * subclass hook.
 */
package com.brarofen.nirvana.appcard;

import com.brarofen.nirvana.ViewBinder2;
import com.brarofen.nirvana.model.ContainerItem;
import com.brarofen.nirvana.model.NirvanaItem;

public abstract class ContainerBinder extends ViewBinder2 {
  private ContainerItem containerItem;

  @Override
  protected final void onBind(NirvanaItem model) {
    this.containerItem = (ContainerItem) model;
    bindContainerItem(this.containerItem);
  }

  protected abstract void bindContainerItem(ContainerItem containerItem);

  /**
   * Returns the last bound container, or null before the first bind; click listeners use it to
   * read current data.
   */
  public final ContainerItem getContainer() {
    return containerItem;
  }
}
