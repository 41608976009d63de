/*
 * A CardPresenter for views that show no model: shouldBind returns false, and the view, helper and
 * layout id it reports are the ones fixed in its constructor.
 */
package com.brarofen.nirvana;

import android.content.Context;
import android.view.View;

/**
 * 简单类型的ViewBinder<br>
 * 它不能Bind Model<br>
 * 大多用于展示一些不是Model类型的数据<br>
 */
public class SimpleViewBinder extends CardPresenter {
  private final View itemView;
  private final ViewBinder viewHolder;
  private final int flags;

  public SimpleViewBinder(View itemView) {
    this(itemView, null, 0, true);
  }

  public SimpleViewBinder(View itemView, CardState cardState) {
    this(itemView, cardState, 0, true);
  }

  SimpleViewBinder(View itemView, final CardState cardState, int layoutId, boolean wrapImmediately) {
    super(itemView, cardState, true);
    // The layout id is kept in flags and returned by getLayoutId; both public constructors store
    // 0.
    flags = layoutId;
    // Both public constructors pass true, so they reuse the parent's view and helper; false
    // instead runs itemView through inflateLayout and wraps the result in a new ViewBinder.
    if (!wrapImmediately) {
      this.itemView = inflateLayout(itemView);
      this.viewHolder = new ViewBinder(this.itemView);
    } else {
      this.itemView = super.getView();
      this.viewHolder = super.getHelper();
    }
  }

  @Override
  protected boolean shouldBind() {
    return false;
  }

  @Override
  public View getView() {
    return itemView;
  }

  @Override
  public Context getContext() {
    return itemView.getContext();
  }

  @Override
  public ViewBinder getHelper() {
    return viewHolder;
  }

  @Override
  protected int getLayoutId() {
    return flags;
  }
}
