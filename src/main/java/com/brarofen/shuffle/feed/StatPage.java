package com.brarofen.shuffle.feed;

import com.brarofen.api.proto.Entity;
import com.brarofen.nirvana.EntityModel;
import com.brarofen.nirvana.framework.network.page.DataLoadListener;
import com.brarofen.nirvana.framework.network.page.Page;
import com.brarofen.nirvana.framework.network.page.PageData;
import com.brarofen.shuffle.category.AppCategorizer;
import com.brarofen.shuffle.category.CategoryCounter;
import com.brarofen.shuffle.category.CategoryUsage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Feed page built locally from category usage stats; it has one header row with the totals
 * followed by one row per category, and never pages.
 */
public class StatPage extends Page {


  private List<EntityModel> models;

  private CategoryCounter statProvider;

  public StatPage(CategoryCounter statProvider) {
    super(null);
    this.statProvider = statProvider;
    this.models = new ArrayList<EntityModel>();

    // Models are filled at construction, so getItems is never empty after this: the totals row is
    // always present.
    rebuild();
  }


  public String getUrl() {
    return "r_shuffle://stat";
  }

  protected void onLoadMore() {
    // do nothing
  }

  protected void onRefresh() {
    rebuild();
    notifyDataLoaded(DataLoadListener.Op.REFRESH, PageData.ofItems(models));
  }

  public boolean hasMore() {
    return false;
  }

  public List<EntityModel> getItems() {
    return models;
  }

  @Override
  public Object getItem(int i) {
    return getModel(i);
  }

  public EntityModel getModel(int i) {
    // Out-of-range indexes return null instead of throwing, so callers must handle null.
    return (0 <= i && i < models.size()) ? models.get(i) : null;
  }

  /**
   * Rebuilds in place by clearing the same list, so any holder of getItems sees the new rows.
   */
  private void rebuild() {
    List<CategoryUsage> stats = statProvider.getCategories();
    // Sorts the list returned by getCategories in place, so the provider's own list order may change
    // too.
    Collections.sort(stats, new StatComparator());

    models.clear();

    CategoryUsage total = statProvider.getTotalUsage();
    Entity good = new Entity.Builder()
        .template(109)
        .title(String.format("总计：展示 %d，点击 %d，CTR %.2f%%",
            total.getShowTimes(),
            total.getClickTimes(),
            total.getCtr() * 100))
        .build();
    EntityModel m = new EntityModel(good);
    models.add(m);

    for (CategoryUsage stat : stats) {
      Entity entity = new Entity.Builder()
          .template(129)
          .title(AppCategorizer.categoryName(stat.getCategoryId()))
          .sub_title(String.format("展示 %d，点击 %d，CTR %.2f%%",
              stat.getShowTimes(),
              stat.getClickTimes(),
              stat.getCtr() * 100))
          .build();

      EntityModel model1 = new EntityModel(entity);
      models.add(model1);
    }
  }


}
