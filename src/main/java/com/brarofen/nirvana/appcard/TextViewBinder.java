/*
 * Binds one child view to a value chosen by that view's id. resolveValue maps the id to a model
 * field, and onBind dispatches on the value's type and the view's type to show text, load an
 * image, set a color or attach a click action. A null value clears the view. Subclasses override
 * resolveValue to map more ids, and can override the bind methods to change how values are shown.
 */
package com.brarofen.nirvana.appcard;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.nirvana.ViewBinder2;
import com.brarofen.nirvana.card.R;
import com.brarofen.nirvana.model.ActionInfo;
import com.brarofen.nirvana.model.ItemStat;
import com.brarofen.nirvana.model.NirvanaItem;
import com.brarofen.nirvana.view.ImageDisplayer;

public class TextViewBinder extends ViewBinder2 {

  /**
   * Placeholder resource used while images load; the no-argument constructor uses the loading
   * background color.
   */
  private int placeholder;

  public TextViewBinder(int placeholder) {
    this.placeholder = placeholder;
  }
  
  public TextViewBinder() {
    this(R.color.bg_image_loading);
  }
  
  @Override
  public void onBind(NirvanaItem model) {
    // Type checks run in order and the first match wins, so a String on a text view is bound as
    // text. A value that matches no case leaves the view untouched.
    Object value = resolveValue(getView().getId(), model);
    if (value == null) {
      clear(getView());
    } else if (value instanceof CharSequence && getView() instanceof TextView) {
      bindText((TextView) getView(), (CharSequence) value);
    } else if (value instanceof String && getView() instanceof ImageView) {
      bindImage((ImageView) getView(), (String) value);
    } else if (value instanceof ItemStat && getView() instanceof ImageView) {
      bindImage((ImageView) getView(), (ItemStat) value);
    } else if (value instanceof ActionInfo) {
      bindAction(getView(), (ActionInfo) value);
    }
  }

  /**
   * Image views lose their image and other views get empty text; a failure in setImageResource(0)
   * falls back to a null drawable.
   */
  protected void clear(View view) {
    if (view instanceof ImageView) {
      try {
        ((ImageView) view).setImageResource(0);
      } catch (Exception e) {
        ((ImageView) view).setImageDrawable(null);
      }
    } else if (shouldClearText()) {
      // The cast throws ClassCastException if the view is neither an image view nor a text view.
      bindText((TextView) view, "");
    }
  }

  private boolean shouldClearText() {
    return true;
  }

  /**
   * A null action removes the click listener; otherwise the action's text, if any, replaces the
   * view's text and a click opens the action.
   */
  protected void bindAction(View view, ActionInfo value) {
    if (view != null) {
      if (value == null) {
        view.setOnClickListener(null);
      } else {
        if (view instanceof TextView && !TextUtils.isEmpty(value.getText())) {
          ((TextView) view).setText(value.getText());
        }
        
        view.setOnClickListener(new ActionClickListener(this, view, value));
      }
    }
  }

  /**
   * A new image displayer is created for each call.
   */
  protected void bindImage(ImageView imageview, String value) {
    new ImageDisplayer().showWithPlaceholder(imageview, value, placeholder);
  }

  /**
   * A non-empty label is loaded as an image address, converted first on Lollipop or later. Without
   * a label, a rank other than null or -1 becomes the background color; otherwise the view is left
   * as it was.
   */
  private void bindImage(ImageView view, ItemStat stat) {
    if (!TextUtils.isEmpty(stat.getLabel())) {
      String value = orEmpty(stat.getLabel());
      value = ImageDisplayer.LOLLIPOP_OR_LATER ?
          ImageDisplayer.convertImageUrl(value) : value;
      bindImage(view, value);
    } else if (stat.getRank() != null && stat.getRank() != -1){
      view.setBackgroundColor(stat.getRank());
    }
  }

  protected void bindText(TextView view, CharSequence value) {
    view.setText(value);
  }

  /**
   * Text ids use orEmpty, so a missing title binds as "" and reaches bindText instead of clear.
   * The image id returns the first stat, or null when the list is null or empty.
   */
  protected Object resolveValue(int viewId, NirvanaItem model) {
    if (viewId == R.id.icon || viewId == R.id.fake_icon) {
      return model.getStat();
    } else if (viewId == R.id.title) {
      return orEmpty(model.getTitle());
    } else if (viewId == R.id.sub_title) {
      return orEmpty(model.getSubtitle());
    } else if (viewId == R.id.description) {
      return orEmpty(model.getLabelText());
    } else if (viewId == R.id.symbol) {
      return model.getName();
    } else if (viewId == R.id.badge) {
      return model.getMainStat();
    } else if (viewId == R.id.action_button) {
      return model.getSecondaryAction();
    } else if (viewId == R.id.image) {
      if (!CollectionUtils.isEmpty(model.getStats())) {
        return model.getStats().get(0);
      }
    } else if (viewId == R.id.tag) {
      return model.getHint();
    }
    return null;
  }

  /**
   * Returns the value unchanged when it is not null, and an empty string when it is null.
   */
  protected static <T> T orEmpty(T value) {
    return value == null ? (T) "" : value;
  }
}
