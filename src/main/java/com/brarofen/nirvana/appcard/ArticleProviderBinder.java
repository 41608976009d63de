/*
 * Fills an article's provider row from the container's info: publish time, provider icon, provider
 * title and a click handler that opens the provider. Each view is shown or hidden on every bind,
 * so a reused view never keeps values from an earlier item.
 */
package com.brarofen.nirvana.appcard;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.brarofen.nirvana.card.article.R;
import com.brarofen.nirvana.log.ThrottledClickListener;
import com.brarofen.nirvana.model.ContainerItem;
import com.brarofen.nirvana.model.ItemInfo;
import com.brarofen.nirvana.time.TimeUtils;
import com.brarofen.nirvana.view.ImageDisplayer;

public class ArticleProviderBinder extends ContainerBinder {

  /**
   * A single listener is kept for the binder's lifetime; it reads the current container when
   * clicked, not when it is attached.
   */
  private ThrottledClickListener providerClickListener = new ProviderClickListener(this);

  @Override
  protected void bindContainerItem(ContainerItem containerItem) {
    ItemInfo info = containerItem.getInfo();
    // A null info hides every provider view and removes the click listener.
    if (info != null) {
      // The info id is passed to the time formatter, so only a positive id produces a time.
      if (info.getId() != null && info.getId() > 0) {
        getViewHolder().selectView(R.id.publish_time).show().setText2(TimeUtils.formatTime(info.getId()));
      } else {
        getViewHolder().selectView(R.id.publish_time).makeInvisible();
      }

      ImageView imageView = getViewHolder().selectView(R.id.provider_icon).getImageView();
      // The stat label is the image address; with no label the icon is hidden and the container
      // stops reacting to clicks.
      if (info.getNode() == null || info.getNode().getStat() == null ||
          TextUtils.isEmpty(info.getNode().getStat().getLabel())) {
        imageView.setVisibility(View.INVISIBLE);
        getViewHolder().selectView(R.id.provider_container).getView().setOnClickListener(null);
      } else {
        imageView.setVisibility(View.VISIBLE);
        // The icon loads with a loading-color placeholder while the image is fetched.
        new ImageDisplayer().showWithPlaceholder(imageView,
            info.getNode().getStat().getLabel(), R.color.bg_image_loading);
        getViewHolder().selectView(R.id.provider_container).getView().setOnClickListener(providerClickListener);
      }

      // The title depends only on the node, so it can show even when the icon is hidden.
      if (info.getNode() == null || TextUtils.isEmpty(info.getNode().getTitle())) {
        getViewHolder().selectView(R.id.provider_title).makeInvisible();
      } else {
        getViewHolder().selectView(R.id.provider_title).show();
        getViewHolder().selectView(R.id.provider_title).setText2(info.getNode().getTitle());
      }
    } else {
      getViewHolder().selectView(R.id.publish_time).makeInvisible();
      getViewHolder().selectView(R.id.provider_icon).getImageView().setVisibility(View.INVISIBLE);
      getViewHolder().selectView(R.id.provider_container).getView().setOnClickListener(null);
      getViewHolder().selectView(R.id.provider_title).makeInvisible();
    }
  }
}
