/*
 * Controls visibility inside the wrap-content article layout by the same rules as the middle
 * layout. The title shows only with a non-empty title. The description shows only with non-empty
 * label text. The image container shows only when the item has stats. Only visibility changes
 * here.
 */
package com.brarofen.nirvana.cardholder;

import android.text.TextUtils;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.nirvana.ViewBinder2;
import com.brarofen.nirvana.card.article.R;
import com.brarofen.nirvana.model.NirvanaItem;

public class ArticleWrapContentBinder extends ViewBinder2 {

    final ArticleWrapContentCard parent;

    public ArticleWrapContentBinder(ArticleWrapContentCard parent) {
        this.parent = parent;
    }

    @Override
    protected void onBind(NirvanaItem item) {
        if (!TextUtils.isEmpty(item.getTitle())) {
            getViewHolder().selectView(R.id.title).show();
        } else {
            getViewHolder().selectView(R.id.title).hide();
        }

        if (!TextUtils.isEmpty(item.getLabelText())) {
            getViewHolder().selectView(R.id.description).show();
        } else {
            getViewHolder().selectView(R.id.description).hide();
        }

        // The margin view needs both texts; an item with label text but an empty title hides it.
        if (!TextUtils.isEmpty(item.getTitle())
                && !TextUtils.isEmpty(item.getLabelText())) {
            getViewHolder().selectView(R.id.margin_view).show();
        } else {
            getViewHolder().selectView(R.id.margin_view).hide();
        }

        // An empty stats list hides the image container, whatever the text fields hold.
        if (!CollectionUtils.isEmpty(item.getStats())) {
            getViewHolder().selectView(R.id.image_container).show();
        } else {
            getViewHolder().selectView(R.id.image_container).hide();
        }
    }
}
