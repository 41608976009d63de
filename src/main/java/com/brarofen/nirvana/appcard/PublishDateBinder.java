/*
 * Shows the container total as a month and day in the publish-date view, using the shared time
 * zone.
 */
package com.brarofen.nirvana.appcard;

import com.brarofen.nirvana.card.article.R;
import com.brarofen.nirvana.model.ContainerItem;
import com.brarofen.nirvana.time.TimeUtils;

import java.util.Calendar;
import java.util.Date;

public class PublishDateBinder extends ContainerBinder {
  @Override
  protected void bindContainerItem(ContainerItem containerItem) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeZone(TimeUtils.TIME_ZONE);
    // The total is read as milliseconds since the epoch.
    calendar.setTime(new Date(containerItem.getTotal()));
    // Calendar.MONTH counts from zero, hence the plus one; a total falling on March 5 yields month
    // "3" and day "5".
    final String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
    final String day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
    getViewHolder().selectView(R.id.publish_date).setText2(getContext2().getString(R.string.month_timeline, month, day));
  }
}
