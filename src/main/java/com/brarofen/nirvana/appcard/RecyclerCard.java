/*
 * Shows a parent item's children as child views inside the card's own ViewGroup, reusing
 * presenters where possible. Each bind walks the children up to maxItemCount. An existing child
 * whose stored view type matches the item's index is kept; otherwise a presenter comes from a
 * shared RecyclerPool or the PresenterFactory. Surplus children are removed and returned to the
 * pool. Bound presenters are collected in a set so clearModel can release them.
 */
package com.brarofen.nirvana.appcard;

import android.view.View;
import android.view.ViewGroup;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.PresenterFactory;
import com.brarofen.nirvana.ViewBinder2;
import com.brarofen.nirvana.card.R;
import com.brarofen.nirvana.model.NirvanaItem;
import com.brarofen.nirvana.tag.ViewTags;
import com.brarofen.nirvana.utils.RecyclerPool;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class RecyclerCard extends ViewBinder2
{
  /**
   * Presenters bound since the last clearModel. A set is used so a presenter bound on several
   * passes is released once.
   */
  private Set<CardPresenter> boundViews = new HashSet();
  ViewGroup container;
  private RecyclerPool<CardPresenter> pool;
  /**
   * Looked up from Nirvana when the card is constructed.
   */
  private PresenterFactory viewHolderFactory = Nirvana.get(PresenterFactory.class);

  @Override
  public void clearModel()
  {
    super.clearModel();
    Iterator localIterator = this.boundViews.iterator();
    while (localIterator.hasNext())
      ((CardPresenter)localIterator.next()).release();
    this.boundViews.clear();
  }

  /**
   * Cap on how many children are shown. Integer.MAX_VALUE means no cap, and subclasses can
   * override it to set a smaller limit.
   */
  protected int maxItemCount()
  {
    return 2147483647;
  }

  @Override
  protected void onBind(NirvanaItem paramNirvanaItem)
  {
    // The pool comes from the request scope and can be null, in which case pooling is skipped
    // everywhere below and presenters are created fresh.
    this.pool = ((RecyclerPool)getRequestScope().getValue(Integer.valueOf(R.id.recycler_pool)));
    this.container = ((ViewGroup)getView());
    if (CollectionUtils.isEmpty(paramNirvanaItem.getItems()))
    {
      this.container.setVisibility(View.GONE);
      return;
    }
    this.container.setVisibility(View.VISIBLE);
    // With 5 children and maxItemCount 3, only indexes 0 to 2 are bound, and any extra existing
    // child views are trimmed below.
    int i = Math.min(paramNirvanaItem.getItems().size(), maxItemCount());
    for (int j = 0; j < i; j++)
    {
      NirvanaItem localNirvanaItem = (NirvanaItem)paramNirvanaItem.getItems().get(j);
      CardPresenter localCardPresenter;
      if (j < this.container.getChildCount())
      {
        View localView = this.container.getChildAt(j);
        // A child view is reused only if its type tag equals the item's index; otherwise it would
        // hold a layout for another type.
        if (matchesItem(localView, localNirvanaItem))
        {
          localCardPresenter = ViewTags.getPresenter(localView);
        }
        else
        {
          // return the mismatched child to the pool before replacing it
          if (this.pool != null)
            this.pool.put(ViewTags.getViewType(localView), ViewTags.getPresenter(localView));
          // The replacement goes in at position j so child order matches item order.
          this.container.removeViewAt(j);
          localCardPresenter = obtainPresenter(localNirvanaItem, this.container);
          this.container.addView(localCardPresenter.getView(), j);
        }
      }
      else
      {
        localCardPresenter = obtainPresenter(localNirvanaItem, this.container);
        this.container.addView(localCardPresenter.getView());
      }
      localCardPresenter.bindModel(localNirvanaItem);
      this.boundViews.add(localCardPresenter);
    }
    // Trims from the end until the child count equals i. For example, 6 views with i = 3 removes
    // indexes 5, 4 and 3, in that order.
    while (this.container.getChildCount() > i)
    {
      View localView = this.container.getChildAt(-1 + this.container.getChildCount());
      if (this.pool != null)
        this.pool.put(ViewTags.getViewType(localView), ViewTags.getPresenter(localView));
      this.container.removeView(localView);
    }
  }

  private boolean matchesItem(View paramView, NirvanaItem paramNirvanaItem)
  {
    // The view type tag compared here is written in obtainPresenter when a presenter is first
    // created.
    return ViewTags.getViewType(paramView) == paramNirvanaItem.getIndex();
  }

  private CardPresenter obtainPresenter(NirvanaItem paramNirvanaItem, ViewGroup paramViewGroup)
  {
    CardPresenter localCardPresenter = null;
    if (this.pool != null)
      localCardPresenter = this.pool.obtain(paramNirvanaItem.getIndex());
    if (localCardPresenter == null)
    {
      localCardPresenter = this.viewHolderFactory.create(paramViewGroup, paramNirvanaItem.getIndex(), this.requestScope);
      // Tags are set only on newly created presenters. Pooled ones keep the tags from their
      // creation, which matchesItem and the pool put calls read.
      ViewTags.setViewType(localCardPresenter.getView(), paramNirvanaItem.getIndex());
      ViewTags.setPresenter(localCardPresenter.getView(), localCardPresenter);
    }
    return localCardPresenter;
  }
}
