package com.brarofen.nirvana.tag;

import android.view.View;

import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.base.R;

/**
 * The presenter and view type a card's view was made for, kept in the view's tags.
 */
public class ViewTags {

  public static CardPresenter getPresenter(View view) {
    return (CardPresenter) view.getTag(R.id.tag_presenter);
  }

  public static void setPresenter(View view, CardPresenter presenter) {
    view.setTag(R.id.tag_presenter, presenter);
  }

  /**
   * -1 when no type was set.
   */
  public static int getViewType(View view) {
    Object type = view.getTag(R.id.tag_view_type);
    // The tag holds the boxed Integer set by setViewType; any other object there would fail the
    // cast.
    return type == null ? -1 : (Integer) type;
  }

  public static void setViewType(View view, int viewType) {
    view.setTag(R.id.tag_view_type, viewType);
  }
}
