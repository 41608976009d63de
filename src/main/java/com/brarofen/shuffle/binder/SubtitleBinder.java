/*
 * Builds a one-line subtitle from a container item's info: the node's name followed by the info's
 * name, joined by a middle dot only when both are non-empty. Missing info clears the text.
 */
package com.brarofen.shuffle.binder;

import android.text.TextUtils;
import android.widget.TextView;

import com.brarofen.nirvana.appcard.ContainerBinder;
import com.brarofen.nirvana.model.ContainerItem;

public class SubtitleBinder extends ContainerBinder {
  @Override
  protected void bindContainerItem(ContainerItem model) {
    if (model.getInfo() == null) {
      ((TextView) getView()).setText("");
    } else {
      StringBuilder text = new StringBuilder();

      String subscriptCount = model.getInfo().getName();
      // The node (the provider) is dereferenced without a null check, so info must carry one.
      String providerName = model.getInfo().getNode().getName();

      // For example node name "A" with info name "3" gives "A · 3", only "3" gives "3", and both
      // empty gives empty text.
      if (!TextUtils.isEmpty(providerName)) {
        text.append(providerName);
      }
      if (!TextUtils.isEmpty(subscriptCount)) {
        if (text.length() > 0) {
          text.append(" · ");
        }
        text.append(subscriptCount);
      }

      ((TextView) getView()).setText(text);
    }
  }
}
