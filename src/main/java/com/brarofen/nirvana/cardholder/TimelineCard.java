/*
 * Presents a timeline entry in the nirvana_single_timeline layout. Its only binder is a
 * PublishDateBinder on the publish date view. CardPresenterFactory builds it for view type 1001.
 */
package com.brarofen.nirvana.cardholder;

import android.view.View;

import com.brarofen.nirvana.card.article.R;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.appcard.PublishDateBinder;

public class TimelineCard extends CardPresenter {

    public TimelineCard(View itemView, CardState state) {
        super(itemView, state);
        addAt(R.id.publish_date, new PublishDateBinder());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.nirvana_single_timeline;
    }
}
