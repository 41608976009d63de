/*
 * Supplies text-binder values for two view ids, the provider icon URL and provider name of an
 * entity, and defers every other id to the parent resolver.
 */
package com.brarofen.shuffle.binder;

import com.brarofen.nirvana.EntityModel;
import com.brarofen.nirvana.appcard.TextViewBinder;
import com.brarofen.nirvana.model.NirvanaItem;
import com.brarofen.shuffle.R;

public class ExtraResolver extends TextViewBinder {
  @Override
  protected Object resolveValue(int extraPoint, NirvanaItem model) {
    // The casts require an EntityModel whose provider is non-null.
    if (extraPoint == R.id.provider_icon) {
      return ((EntityModel) model).getProvider().getIconUrl();
    }
    if (extraPoint == R.id.source) {
      return ((EntityModel) model).getProvider().getName();
    }
    return super.resolveValue(extraPoint, model);
  }
}
