/*
 * Base card that casts each bound item to BaseItem, keeps it in a field, and hands it to the
 * subclass's bindModel.
 */
package com.brarofen.nirvana.appcard;

import com.brarofen.nirvana.ViewBinder2;
import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.model.NirvanaItem;

public abstract class ModelCard extends ViewBinder2
{
  private BaseItem model2;

  protected abstract void bindModel(BaseItem paramBaseItem);

  @Override
  protected final void onBind(NirvanaItem paramNirvanaItem)
  {
    // The cast throws ClassCastException when the bound item is not a BaseItem.
    this.model2 = ((BaseItem)paramNirvanaItem);
    bindModel(this.model2);
  }
}
