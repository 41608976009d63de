/*
 * A paged feed list that fetches entries in bulk through an ApiPageList and hands them out one
 * page at a time. Fetched items build up in rawItems, and buildPage fills pageItems from them. It
 * uses AppCategorizer when the sorter is enabled and its own slicing otherwise. The network is
 * asked for more only when a complete page can't be built. A network refresh sends an increasing
 * refreshCount to the server.
 */
package com.brarofen.shuffle.feed;

import com.brarofen.api.proto.ContentTypeEnum;
import com.brarofen.api.proto.TemplateTypeEnum;
import com.brarofen.base.log.Log;
import com.brarofen.nirvana.EntityModel;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.framework.network.page.DataLoadListener;
import com.brarofen.nirvana.framework.network.page.Page;
import com.brarofen.nirvana.framework.network.page.PageData;
import com.brarofen.nirvana.framework.network.page.PageMode;
import com.brarofen.nirvana.framework.network.page.PageResult;
import com.brarofen.nirvana.model.NirvanaItem;
import com.brarofen.nirvana.volley.ApiPageList;
import com.brarofen.shuffle.R;
import com.brarofen.shuffle.category.AppCategorizer;
import com.brarofen.shuffle.category.CategoryCounter;
import com.brarofen.shuffle.category.SorterDefaults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedListPage extends Page implements DataLoadListener<NirvanaItem> {

    private ApiPageList loader;
    /**
     * True until the first load-more or refresh call; reported by isPendingLoad.
     */
    private boolean needsLoad = true;
    private final List<NirvanaItem> rawItems;
    private List<NirvanaItem> pageItems;
    /**
     * A surprise item met after the current page already had feed items; it later forms the next
     * page on its own.
     */
    private NirvanaItem pendingSurprise;
    private int pageSize;
    private int refreshCount;
    /**
     * Index of the next unread raw item; moved back when a page comes out short.
     */
    private int consumed = 0;
    /**
     * Size of the last page delivered after a network load.
     */
    private int shownCount = 0;
    private AppCategorizer surpriseManager;

    @Override
    public Object getItem(int index) {
        return getItemAt(index);
    }

    public FeedListPage(String url, PageMode mode, Map<String, String> params) {
        // Pages default to three items.
        this(url, mode, params, 3);
    }

    public FeedListPage(String url, PageMode mode, Map<String, String> params, int pageSize) {
        super(mode);
        loader = new ApiPageList<>(url, mode);
        // The loader reports to this page, so its start, success and error callbacks arrive in the
        // methods below.
        loader.setCacheEnabled(false);
        loader.setListener(this);
        loader.setParams(params);
        rawItems = new ArrayList<>();
        pageItems = new ArrayList<>();
        this.pageSize = pageSize;
        refreshCount = 0;
        if (SorterDefaults.defaultConfig.enabled) {
            // The categorizer is handed rawItems itself, the same list onLoadSuccess appends to.
            surpriseManager = new AppCategorizer(
                    Nirvana.get(CategoryCounter.class), rawItems, pageSize);
        }
    }

    @Override
    public String getUrl() {
        return loader.getCurrentUrl();
    }

    @Override
    protected void onLoadMore() {
        // A page cut from items already fetched is delivered at once; only when no complete page
        // can be built is a network request made, whose result arrives in onLoadSuccess.
        if (buildPage()) {
            notifyDataLoaded(DataLoadListener.Op.ADD, PageData.ofItems(pageItems));
        } else {
            loader.loadMore();
        }
        needsLoad = false;
    }

    @Override
    protected void onRefresh() {
        if (buildPage()) {
            // Removes the first pageSize positions and adds the new page, so a refresh swaps the
            // shown page in place.
            notifyDataLoaded(DataLoadListener.Op.REMOVE_RANGE, PageData.ofRange(0, pageSize));
            notifyDataLoaded(DataLoadListener.Op.ADD, PageData.ofItems(pageItems));
        } else {
            Map<String, String> params = new HashMap<>();
            // Each network refresh sends the next count, 1, 2 and so on, in a map whose only entry
            // is refreshCount.
            params.put("refreshCount", String.valueOf(++refreshCount));
            loader.setParams(params);
            loader.refresh();
        }
        needsLoad = false;
    }

    @Override
    public boolean isPendingLoad() {
        return needsLoad;
    }

    @Override
    public List<NirvanaItem> getItems() {
        return pageItems;
    }

    public NirvanaItem getItemAt(int index) {
        return pageItems.get(index);
    }

    @Override
    public void onLoadStart(DataLoadListener.Op op) {
        notifyLoadStart(op);
    }

    @Override
    public void onLoadSuccess(DataLoadListener.Op op, PageResult<NirvanaItem> data) {
        // New items are appended after older ones, so unread items from earlier loads are used
        // first.
        rawItems.addAll(data.items);
        if (!buildPage()) {
            // Even after a successful fetch, data too short for a complete page is reported as an
            // error.
            notifyLoadError(op, new Exception("data items is null"));
        } else {
            switch (op) {
                case REFRESH:
                    notifyDataLoaded(DataLoadListener.Op.REMOVE_RANGE, PageData.ofRange(0, pageSize));
                    notifyDataLoaded(DataLoadListener.Op.ADD, PageData.ofItems(pageItems));
                    break;
                default:
                    notifyDataLoaded(DataLoadListener.Op.ADD, PageData.ofItems(pageItems));
                    break;
            }
            shownCount = pageItems.size();
        }
    }

    /**
     * Clears pageItems and refills it with the next page, returning whether the page is complete.
     * In its own path, a complete page is either a held surprise alone or pageSize feed items;
     * items of other content types are skipped.
     */
    private boolean buildPage() {
        pageItems.clear();
        boolean result = false;
        Log.d("feed_list", "build page items %d", consumed);
        if (surpriseManager != null) {
            result = surpriseManager.fillNext(pageItems);
        } else {
            if (pendingSurprise != null) {
                result = true;
                Log.d("feed_list", "got surprise %d", consumed);
                pageItems.add(pendingSurprise);
                pendingSurprise = null;
            } else {
                int count = 0;
                // Saved so a short page can be undone and its items read again once more data
                // arrives.
                int startSize = consumed;
                while (consumed < rawItems.size() && count < pageSize) {
                    NirvanaItem item = rawItems.get(consumed++);
                    final EntityModel model = (EntityModel) item;
                    if (model.getContentType() == ContentTypeEnum.ContentType.FEED) {
                        pageItems.add(item);
                        ++count;
                    } else if (isSurpriseModel(model)) {
                        // A surprise at the start of a page is a page by itself; consumed is
                        // already past it, and this early return skips the tagging loop below.
                        if (count == 0) {
                            pageItems.add(item);
                            return true;
                        } else {
                            // Otherwise the surprise is held and the loop goes on, and a later
                            // surprise overwrites it. E.g. with pageSize 3 and raw items F, S, F,
                            // F, this page is F, F, F and the next page is S alone.
                            pendingSurprise = item;
                        }
                    }
                }
                if (pageItems.size() >= pageSize) {
                    result = true;
                    Log.d("feed_list", "got items %d", consumed);
                } else {
                    // Rollback: e.g. pageSize 3 with only two feed items left restores consumed
                    // and drops any held surprise, so the next call rereads them once more data
                    // arrives.
                    consumed = startSize;
                    pendingSurprise = null;
                }
            }
        }
        // Each card is tagged with its position on the page, which the card click opens the detail at.
        for (int i = 0; i < pageItems.size(); i++) {
            pageItems.get(i).setTag(R.id.entity_model_model_index, i);
        }
        return result;
    }

    private boolean isSurpriseModel(EntityModel model) {
        // Compared by numeric value: surprise items are those whose initial template is
        // SURPRISE_DIRECT or SURPRISE_COMPLEX.
        return model.getInitialTemplate().getValue() == TemplateTypeEnum.TemplateType.SURPRISE_DIRECT.getValue() ||
                model.getInitialTemplate().getValue() == TemplateTypeEnum.TemplateType.SURPRISE_COMPLEX.getValue();
    }

    @Override
    public void onLoadError(DataLoadListener.Op op, Exception e) {
        notifyLoadError(op, e);
    }
}
