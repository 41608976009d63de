/*
 * Presents a titled horizontal list in the nirvana_hori_recycler_view layout. The constructor sets
 * up the RecyclerView directly: it adds a spacing decoration and a horizontal LinearLayoutManager.
 * It then registers a text binder for the title and a SubListCard that fills the list's adapter on
 * each bind.
 */
package com.brarofen.nirvana.cardholder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarofen.base.config.GlobalConfig;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.adapter.decoration.SpacingItemDecoration;
import com.brarofen.nirvana.appcard.TextViewBinder;
import com.brarofen.nirvana.utils.ScreenUtil;

public class HorizontalRecyclerCard extends CardPresenter {

    public HorizontalRecyclerCard(View itemView, CardState state) {
        super(itemView, state);
        // This relies on getView already holding the inflated layout once the super constructor
        // returns.
        RecyclerView view = (RecyclerView) getView().findViewById(R.id.recycler_view);
        view.addItemDecoration(needsThemeUpdate());
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps the items unreversed.
        view.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));

        addAt(R.id.title, new TextViewBinder()).addAt(R.id.recycler_view, new SubListCard());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.nirvana_hori_recycler_view;
    }

    /**
     * Builds the list's SpacingItemDecoration from 16dp converted to pixels; on a density-2 screen
     * that is 32 px.
     */
    private RecyclerView.ItemDecoration needsThemeUpdate() {
        int space = (int) ScreenUtil.dpToPx(GlobalConfig.getAppContext(), 16.0f);
        return new SpacingItemDecoration(0, space, space);
    }
}
