/*
 * Base for binders that attach one NirvanaItem to a view: bind2 drops any previous model, runs the
 * subclass's onBind, then records the new model, and unbind clears it again.
 */
package com.brarofen.nirvana;

import android.content.Context;
import android.view.View;

import com.brarofen.nirvana.framework.network.page.Page;
import com.brarofen.nirvana.model.NirvanaItem;

public abstract class ViewBinder2 {
  private ViewBinder viewHolder;
  protected CardPresenter viewHolderProvider;
  public View view;
  public int position;
  public CardState requestScope;
  private NirvanaItem model;

  public final void bind2(final NirvanaItem model) {
    if (isBound()) {
      clearModel();
      if (isBound()) {
      }
    }
    // onBind runs before the field is set, so getModel returns null inside onBind.
    onBind(model);
    this.model = model;
  }

  protected boolean isBound() {
    return model != null;
  }

  protected abstract void onBind(NirvanaItem model);

  public ViewBinder getViewHolder() {
    // Fetched on first use and then cached: the presenter's helper is preferred, else a new
    // ViewBinder around view, and later changes to either field are not picked up.
    if (viewHolder == null) {
      if (viewHolderProvider != null) {
        viewHolder = viewHolderProvider.getHelper();
      } else {
        viewHolder = new ViewBinder(view);
      }
    }
    return viewHolder;
  }

  public final NirvanaItem getModel() {
    return model;
  }

  public final View getView() {
    if (view == null) {
      throw new IllegalArgumentException("Please ensure this view binder is called bind()!");
    }
    return view;
  }

  public final CardState getRequestScope() {
    // When no scope is set, each call returns a fresh CardState that is not stored, so anything
    // put on it does not carry over to the next call.
    return requestScope != null ? requestScope : new CardState();
  }

  public final Context getContext2() {
    return view.getContext();
  }

  public final Page getPage() {
    return getRequestScope().getPage();
  }

  protected void clearModel() {
    model = null;
  }

  public final void unbind() {
    clearModel();
  }
}
