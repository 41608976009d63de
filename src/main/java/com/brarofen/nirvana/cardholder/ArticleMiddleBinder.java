/*
 * Controls visibility inside the middle article layout from the item's content; the card registers
 * other binders on these same views. Title and description each show only when their text is
 * non-empty. The image container shows only when the item has stats.
 */
package com.brarofen.nirvana.cardholder;

import android.text.TextUtils;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.nirvana.ViewBinder2;
import com.brarofen.nirvana.card.article.R;
import com.brarofen.nirvana.model.NirvanaItem;

public class ArticleMiddleBinder extends ViewBinder2 {

    final ArticleMiddleCard parent;

    public ArticleMiddleBinder(ArticleMiddleCard parent) {
        this.parent = parent;
    }

    @Override
    protected void onBind(NirvanaItem item) {
        if(!TextUtils.isEmpty(item.getTitle())){
            getViewHolder().selectView(R.id.title).show();
        }else{
            getViewHolder().selectView(R.id.title).hide();
        }

        if(!TextUtils.isEmpty(item.getLabelText())){
            getViewHolder().selectView(R.id.description).show();
        }else{
            getViewHolder().selectView(R.id.description).hide();
        }

        // Shown only when title and label text are both non-empty; for example, a title with empty
        // label text hides it.
        if(!TextUtils.isEmpty(item.getTitle()) &&
                !TextUtils.isEmpty(item.getLabelText())){
            getViewHolder().selectView(R.id.margin_view).show();
        }else{
            getViewHolder().selectView(R.id.margin_view).hide();
        }

        // An empty stats list hides the whole image container.
        if(!CollectionUtils.isEmpty(item.getStats())){
            getViewHolder().selectView(R.id.image_container).show();
        }else{
            getViewHolder().selectView(R.id.image_container).hide();
        }
    }

}
