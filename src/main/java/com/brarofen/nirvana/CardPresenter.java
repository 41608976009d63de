/*
 * Binds a data item to a card view by running a list of ViewBinder2 binders. Each binder targets
 * the child whose id equals its position, or the card root for position 0. The constructor
 * inflates or adopts the root view, then registers a CardRedirectLogger at position 0, and
 * subclasses supply the layout id and add further binders. bindModel attaches each binder to its
 * target view and to this presenter before calling bind2, then may walk the views to apply the
 * theme named by the CardState title. release unbinds through the same lookup.
 */
package com.brarofen.nirvana;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brarofen.base.log.Log;
import com.brarofen.nirvana.base.R;
import com.brarofen.nirvana.model.NirvanaItem;
import com.brarofen.nirvana.theme.ThemeManager;
import com.brarofen.nirvana.view.CardView;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public abstract class CardPresenter {
  private final View view;
  private final List<ViewBinder2> items;
  private final ViewBinder helper;
  /**
   * Request scope handed to every binder added after it is set; its title also names the theme.
   */
  protected CardState holder;
  /**
   * The theme walk runs only when this is set and the holder has a non-empty title.
   */
  public boolean themeEnabled = false;

  public View getView() {
    return view;
  }

  public Context getContext() {
    return view.getContext();
  }

  /**
   * For a CardView parent, sets the presenter back-reference and attaches the inflated root to it.
   * For any other parent the root is inflated but left detached, and that parent must be a
   * ViewGroup for the cast to succeed.
   */
  protected View inflateLayout(View parent) {
    View root = null;
    if (parent instanceof CardView) {
      ((CardView) parent).presenter = this;
      root = LayoutInflater.from(parent.getContext()).inflate(
          getLayoutId(), ((CardView) parent), false);
      ((CardView) parent).addView(root);
    } else {
      root = LayoutInflater.from(parent.getContext()).inflate(
          getLayoutId(), ((ViewGroup) parent), false);
    }
    return root;
  }

  public CardPresenter(View convertView) {
    this(convertView, null);
  }

  public CardPresenter(View convertView, CardState holder) {
    this(convertView, holder, false);
  }

  /**
   * With preInflated the given view is the card root itself; otherwise it is the parent to inflate
   * into. The root is set before the ViewBinder helper is built on it.
   */
  CardPresenter(View convertView, CardState holder, boolean preInflated) {
    if (!preInflated) {
      this.view = inflateLayout(convertView);
    } else {
      this.view = convertView;
    }
    this.holder = holder;
    items = new LinkedList<ViewBinder2>();
    helper = new ViewBinder(view);
    add(new CardRedirectLogger());
  }

  public void bindModel(NirvanaItem item) {
    if (!shouldBind() || item != null) {
      // Goes through prepareItem, so a binder whose id is absent from the layout is skipped and
      // only logged as a warning.
      for (int i = 0; i < items.size(); i++) {
        ViewBinder2 binder = prepareItem(items, i);
        if (binder != null) {
          binder.bind2(item);
        }
      }
      if (needsThemeUpdate()) {
        applyNightTint(view);
      }
    }
  }

  private boolean needsThemeUpdate() {
    return themeEnabled && view != null && holder != null && !TextUtils.isEmpty(holder.getTitle());
  }

  protected boolean shouldBind() {
    return true;
  }

  public void release() {
    for (int i = 0; i < items.size(); i++) {
      ViewBinder2 binder = prepareItem(items, i);
      if (binder != null) {
        binder.unbind();
      }
    }
  }

  protected abstract int getLayoutId();

  /**
   * Looks the target up again on every call, so a binder always points into the current root. It
   * returns null when the id is not found and leaves the binder untouched.
   */
  private ViewBinder2 prepareItem(List<ViewBinder2> item, int i) {
    ViewBinder2 binder = null;
    View target = null;
    int position = item.get(i).position;
    // id 0 binds to the root view
    if (position == 0) {
      target = view;
    } else {
      target = view.findViewById(position);
    }
    if (target == null) {
      Log.w("CardPresenter", "IGNORED, VIEW ID NOT FOUND:" + Integer.toHexString(position));
    } else {
      binder = item.get(i);
      binder.view = target;
      binder.viewHolderProvider = CardPresenter.this;
    }
    return binder;
  }

  public ViewBinder getHelper() {
    return helper;
  }

  /**
   * Positions are view ids, not list indexes. Several binders may share one id, and all of them
   * run in the order they were added.
   */
  public CardPresenter addAt(int position, ViewBinder2 item) {
    return putItem(position, item, false);
  }

  public CardPresenter add(ViewBinder2 item) {
    // Targets the root view, since position 0 means the root.
    return addAt(0, item);
  }

  public CardPresenter replaceAt(int position, ViewBinder2 item) {
    return putItem(position, item, true);
  }

  private CardPresenter putItem(int position, ViewBinder2 item, boolean replaced) {
    // Replacing removes every binder with that id and unbinds those already attached to a view; a
    // null item then only removes them.
    if (replaced) {
      Iterator<ViewBinder2> iterator = items.iterator();
      while (iterator.hasNext()) {
        ViewBinder2 eachItem = iterator.next();
        if (eachItem.position == position) {
          if (eachItem.view != null) {
            eachItem.unbind();
          }
          iterator.remove();
        }
      }
    }

    if (item != null) {
      // The binder keeps the holder current at add time, so a later change to holder does not
      // reach binders already added.
      item.position = position;
      item.requestScope = holder;
      item.viewHolderProvider = this;
      items.add(item);
    }
    return this;
  }

  private void applyNightTint(View view) {
    if (view == null) {
      return;
    }
    if (view instanceof ImageView) {
      int id = view.getId();
      // Only cover, image and icon ImageViews are dimmed: alpha 0.7 under the "Night" title and 1
      // otherwise, which restores views that were dimmed before.
      if (id == R.id.cover || id == R.id.image || id == R.id.icon) {
        if ("Night".equals(holder.getTitle())) {
          ViewCompat.setAlpha(view, 0.7f);
        } else {
          ViewCompat.setAlpha(view, 1f);
        }
      }
    } else {
      // recurse into children and pass the theme to themeable views
      if (view instanceof ViewGroup) {
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
          applyNightTint(((ViewGroup) view).getChildAt(i));
        }
      }
      // A ViewGroup that is also a ThemeManager gets its children walked and then its own setTheme
      // call.
      if (view instanceof ThemeManager) {
        ((ThemeManager) view).setTheme(holder.getTitle());
      }
    }
  }
}
