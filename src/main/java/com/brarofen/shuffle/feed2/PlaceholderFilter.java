/*
 * Flattens a page of items for display: each item whose index marks it as a feed provider or feed
 * channel is replaced by its titled children, while all other items pass through unchanged and in
 * order. Each kept child has its index overwritten with sourceType and tag 0 set to one of the
 * placeholder ids, chosen in rotation from a random start on every call.
 */
package com.brarofen.shuffle.feed2;

import android.text.TextUtils;

import com.brarofen.api.proto.TemplateTypeEnum;
import com.brarofen.nirvana.EntityModel;
import com.brarofen.nirvana.framework.network.page.ListFilter;
import com.brarofen.nirvana.model.NirvanaItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PlaceholderFilter implements ListFilter<NirvanaItem> {

  private static final int[] placeholderIds = {
    2130837920, 2130837921, 2130837922, 2130837923,
    2130837924
  };

  private int sourceType;

  public PlaceholderFilter(int sourceType) {
    this.sourceType = sourceType;
  }

  /**
   * Nothing is carried between calls, so there is nothing to reset.
   */
  @Override
  public void reset() {
  }

  @Override
  public List<NirvanaItem> filter(List<NirvanaItem> items) {
    List<NirvanaItem> filterdModels = new ArrayList<>();

    // random starting placeholder, then cycled through the children
    int i = new Random().nextInt(placeholderIds.length);

    for (NirvanaItem model : items) {
      if (isFeedTemplate(model)) { // flatten feed provider / feed channel into its items
        for (NirvanaItem child : model.getItems()) {
          // Children without a title are dropped and do not advance the placeholder index.
          if (!TextUtils.isEmpty(child.getTitle())) {
            ((EntityModel) child).setIndex(sourceType);
            // With five ids and a start of 3, successive titled children get ids at positions 3,
            // 4, 0, 1 and so on, continuing across all feed items in one call.
            child.setTag(0, placeholderIds[i % placeholderIds.length]);
            filterdModels.add(child);
            i++;
          }
        }
      } else {
        filterdModels.add(model);
      }
    }

    return filterdModels;
  }

  private boolean isFeedTemplate(NirvanaItem model) {
    return model.getIndex() == TemplateTypeEnum.TemplateType.FEED_PROVIDER.getValue()
        || model.getIndex() == TemplateTypeEnum.TemplateType.FEED_CHANNEL.getValue();
  }
}
