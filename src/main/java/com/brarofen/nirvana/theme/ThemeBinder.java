package com.brarofen.nirvana.theme;

import android.view.View;

import com.brarofen.nirvana.ViewBinder2;
import com.brarofen.nirvana.model.NirvanaItem;

/**
 * Sets the spec's resource, resolved for the card's theme (the request scope's title), on the
 * spec's view: the bound view itself when it carries that id, else the view under it.
 */
public class ThemeBinder extends ViewBinder2 {
  private final ThemeSpec spec;

  public ThemeBinder(ThemeSpec spec) {
    this.spec = spec;
  }

  @Override
  protected void onBind(NirvanaItem model) {
    // Null when neither the view nor anything under it has the id, and then nothing is set.
    View target = getView().getId() == spec.viewId ? getView() : getView().findViewById(spec.viewId);
    // Only BACKGROUND specs are applied; other types leave the view unchanged.
    if (target != null && spec.type == ThemeType.BACKGROUND) {
      target.setBackgroundResource(
          ThemeResources.resolveColor(spec.resId, getRequestScope().getTitle()));
    }
  }
}
