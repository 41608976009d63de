/*
 * Fills a nested NirvanaRecyclerView with an item's child items. On each bind it reuses a single
 * ServiceAdapter, or creates one on first use. It gives the adapter a page built from the children
 * and refreshes it. It then attaches the adapter, turns on card-show logging and scrolls to the
 * top. clearModel empties the adapter but keeps it for the next bind.
 */
package com.brarofen.nirvana.cardholder;

import com.brarofen.base.log.Log;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.EntityListPage;
import com.brarofen.nirvana.ViewBinder2;
import com.brarofen.nirvana.adapter.BaseCardAdapter;
import com.brarofen.nirvana.adapter.ServiceAdapter;
import com.brarofen.nirvana.model.NirvanaItem;
import com.brarofen.nirvana.view.NirvanaRecyclerView;

class SubListCard extends ViewBinder2 {

    /**
     * Created lazily on the first bind and kept for this binder's lifetime, so the same adapter
     * serves every bound item.
     */
    private BaseCardAdapter adapter;

    @Override
    protected void onBind(NirvanaItem data) {
        Log.d("SubList", "Start bind to " + data.getTitle() + ", current adapter is " + adapter);
        // Reusing the adapter means it must be cleared first so the previous item's children do
        // not remain.
        if (adapter != null) {
            adapter.clear();
        } else {
            adapter = new ServiceAdapter(new CardState());
        }
        // The page name comes from the enclosing page when there is one; otherwise an empty name
        // is used.
        if (getPage() != null) {
            adapter.setPage(new EntityListPage(data.getItems(),
                    getPage().getName()));
        } else {
            adapter.setPage(new EntityListPage(data.getItems(),
                    ""));
        }
        // The page is set and refreshed before the adapter is attached to the list view.
        adapter.refresh();
        NirvanaRecyclerView listView = (NirvanaRecyclerView) getView();
        listView.setAdapter(adapter);
        listView.setNeedLogCardShow(true);
        // A list reused for another item starts again at its first entry.
        listView.scrollToPosition(0);
        Log.d("SubList", "End bind to " + data.getTitle() + ", size is " + adapter.getItemCount());
    }

    @Override
    public void clearModel() {
        // The superclass clears its model first; the adapter is then emptied but not set to null.
        super.clearModel();
        Log.d("SubList", "Start destroy, current adapter is " + adapter);
        if (adapter != null) {
            Log.d("SubList", "End destroy, size is " + adapter.getItemCount());
            adapter.clear();
        }
    }
}
