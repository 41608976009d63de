/*
 * Shows the container total as a formatted time, or hides the time view when the total is missing
 * or not positive.
 */
package com.brarofen.nirvana.appcard;

import com.brarofen.nirvana.card.article.R;
import com.brarofen.nirvana.model.ContainerItem;
import com.brarofen.nirvana.time.TimeUtils;

public class PublishTimeBinder extends ContainerBinder {
  @Override
  protected void bindContainerItem(ContainerItem containerItem) {
    // Null is checked first so that the comparison does not unbox a null value.
    if (containerItem.getTotal() == null || containerItem.getTotal() <= 0) {
      getViewHolder().selectView(R.id.publish_time).makeInvisible();
    } else {
      getViewHolder().selectView(R.id.publish_time).show().setText2(TimeUtils.formatTime(containerItem.getTotal()));
    }

  }
}
