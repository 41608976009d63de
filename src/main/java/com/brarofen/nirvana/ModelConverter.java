/*
 * Converts API proto images, videos and plain URL strings into the generic ItemStat and ItemGroup
 * models by reusing their fields. When CollectionUtils.isEmpty holds for the input, the list
 * methods return an immutable empty list; otherwise they return a new ArrayList. The URL and image
 * lists drop null entries, while the video list keeps every entry.
 */
package com.brarofen.nirvana;

import com.brarofen.api.proto.Image;
import com.brarofen.api.proto.Video;
import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.nirvana.model.BasicItemGroup;
import com.brarofen.nirvana.model.BasicItemStat;
import com.brarofen.nirvana.model.ItemGroup;
import com.brarofen.nirvana.model.ItemStat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ModelConverter {
  public static ItemStat toUrlModel(String url) {
    // Only the label is set, and it holds the URL.
    return BasicItemStat.newBuilder().setLabel(url).build();
  }

  public static ItemStat toImageModel(Image image) {
    // Label takes the URL, limit the height, offset the width and rank the rgbs value; a null
    // image gives null rather than an empty model.
    return (image == null) ? null :
        BasicItemStat.newBuilder().setLimit(image.height).setRank(image.rgbs).setLabel(image.url).setOffset(image.width).build();
  }

  public static List<ItemStat> toUrlModels(List<String> urls) {
    List<ItemStat> results;

    if (CollectionUtils.isEmpty(urls)) {
      results = Collections.emptyList();
    } else {
      results = new ArrayList<ItemStat>();
      for (String url : urls) {
        if (url != null) {
          results.add(toUrlModel(url));
        }
      }
    }

    return results;
  }

  public static List<ItemStat> toImageModels(List<Image> images) {
    List<ItemStat> results;

    if (CollectionUtils.isEmpty(images)) {
      results = Collections.emptyList();
    } else {
      results = new ArrayList<ItemStat>();
      for (Image image : images) {
        // Skipping nulls means the output can be shorter than the input, e.g. three images with
        // one null give two models.
        if (image != null) {
          results.add(toImageModel(image));
        }
      }
    }

    return results;
  }

  /**
   * The video must be non-null; a null cover gives a null cover model. The group's title is the
   * url, its one item the cover, count the duration, min and max the width and height.
   */
  public static ItemGroup toVideoModel(Video video) {
    return BasicItemGroup.newBuilder().setTitle(video.url).setItems(Collections.singletonList(toImageModel(video.cover))).setCount(video.duration).setMax(video.height).setMin(video.width).build();
  }

  public static List<ItemGroup> toVideoModels(List<Video> videos) {
    List<ItemGroup> results;

    if (CollectionUtils.isEmpty(videos)) {
      results = Collections.emptyList();
    } else {
      results = new ArrayList<ItemGroup>();
      for (Video video : videos) {
          results.add(toVideoModel(video));
      }
    }

    return results;
  }
}
