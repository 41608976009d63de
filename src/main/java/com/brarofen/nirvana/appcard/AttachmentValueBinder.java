/*
 * Maps attachment view ids to values from the item: icon stat, title, subtitle and secondary
 * action.
 */
package com.brarofen.nirvana.appcard;

import com.brarofen.nirvana.card.R;
import com.brarofen.nirvana.model.NirvanaItem;

public class AttachmentValueBinder extends TextViewBinder {


  @Override
  protected Object resolveValue(int viewId, NirvanaItem model) {
    if (viewId == R.id.attach_icon) {
      return model.getStat();
    } else if (viewId == R.id.attach_title) {
      return orEmpty(model.getTitle());
    } else if (viewId == R.id.attach_sub_title) {
      return orEmpty(model.getSubtitle());
    } else if (viewId == R.id.attach_action_button) {
      return model.getSecondaryAction();
    }
    // Ids not handled here fall back to the general mapping, which returns null for
    // attachment-only ids.
    return super.resolveValue(viewId, model);
  }
}
