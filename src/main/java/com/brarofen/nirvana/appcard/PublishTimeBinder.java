package com.brarofen.nirvana.appcard;

import com.brarofen.nirvana.card.article.R;
import com.brarofen.nirvana.model.ContainerItem;
import com.brarofen.nirvana.time.TimeUtils;

public class PublishTimeBinder extends ContainerBinder {
  @Override
  protected void bindContainerItem(ContainerItem containerItem) {
    // Uses INVISIBLE rather than GONE, so the layout space is kept when there is no time.
    if (containerItem.getTotal() == null || containerItem.getTotal() <= 0) {
      query().id(R.id.publish_time).invisible();
    } else {
      query().id(R.id.publish_time).visible().text(TimeUtils.formatTime(containerItem.getTotal()));
    }

  }
}
