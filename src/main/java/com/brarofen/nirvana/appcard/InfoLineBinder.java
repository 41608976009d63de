/*
 * Builds a one-line summary of author, subtitle and formatted time, separated by " · ", from the
 * container's info.
 */
package com.brarofen.nirvana.appcard;

import android.text.TextUtils;
import android.widget.TextView;

import com.brarofen.nirvana.model.ContainerItem;
import com.brarofen.nirvana.time.TimeUtils;

public class InfoLineBinder extends ContainerBinder {
  @Override
  protected void bindContainerItem(ContainerItem containerItem) {
    // With no info the line is cleared.
    if (containerItem.getInfo() == null) {
      ((TextView) getView()).setText("");
    } else {
      StringBuilder lineBuilder = new StringBuilder();
      String subtitle = containerItem.getInfo().getName();
      Long number = containerItem.getInfo().getId();
      String author = containerItem.getInfo().getNode() == null ? null
          : containerItem.getInfo().getNode().getTitle();
      // The id acts as the time: with author "A", subtitle "B" and a positive id the line reads "A
      // · B · " plus the time. A missing or non-positive id leaves the line empty, even when
      // author or subtitle are set.
      if (number != null && number > 0) {
        if (!TextUtils.isEmpty(author)) {
          lineBuilder.append(author).append(" · ");
        }
        if (!TextUtils.isEmpty(subtitle)) {
          lineBuilder.append(subtitle).append(" · ");
        }
        lineBuilder.append(TimeUtils.formatTime(number));
      }
      ((TextView) getView()).setText(lineBuilder);
    }
  }

}
