/*
 * Keeps a list of click listeners and installs one internal dispatcher as the view's platform
 * listener only while that list is non-empty. setOnClickListener swaps just the single user
 * listener within the list and leaves listeners added through addClickListener in place. A
 * lightStyle attribute switches the background and text color, and setText skips text that has not
 * changed.
 */
package com.brarofen.nirvana.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.nirvana.card.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Button that dispatches clicks to several listeners and supports a light style.
 */
public class StatefulButton extends CustomFontTextView {

  List<View.OnClickListener> clickListeners = new ArrayList<View.OnClickListener>();

  private View.OnClickListener internalClickListener = new StatefulButtonClickDispatcher(this);
  private View.OnClickListener userClickListener;
  protected boolean lightStyle;

  public StatefulButton(Context context) {
    super(context);
    // Only this constructor sets the default background; the attribute constructors set one only
    // for the light style.
    setBackgroundResource(R.drawable.nirvana_button_bg);
  }

  public StatefulButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    initAttributes(context, attrs);
  }

  public StatefulButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initAttributes(context, attrs);
  }

  private void initAttributes(Context context, AttributeSet attrs) {
    TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.StatefulButton, 0, 0);
    try {
      lightStyle = a.getBoolean(R.styleable.StatefulButton_lightStyle, false);
    } catch (Exception e) {
      // A failed read falls back to the normal style, and recycle runs either way.
      lightStyle = false;
    } finally {
      a.recycle();
    }
    if (lightStyle) {
      setBackgroundResource(R.drawable.nirvana_button_bg_light);
      setTextColor(getResources().getColor(R.color.green_primary));
    }
  }

  @Override
  public void setOnClickListener(View.OnClickListener userClickListener) {
    // Removing first means that passing the same listener again leaves a single entry, and passing
    // null clears the user listener without adding one.
    removeClickListener(this.userClickListener);
    addClickListener(userClickListener);
    this.userClickListener = userClickListener;
  }

  public synchronized void addClickListener(View.OnClickListener clickListener) {
    if (clickListener != null) {
      if (CollectionUtils.isEmpty(clickListeners)) {
        // Call super to avoid recursing into the overridden setOnClickListener.
        super.setOnClickListener(internalClickListener);
      }
      // Duplicates are kept: adding L twice and then removing it once leaves L listed and the
      // dispatcher installed.
      clickListeners.add(clickListener);
    }
  }

  public synchronized void removeClickListener(View.OnClickListener clickListener) {
    if (clickListener != null) {
      clickListeners.remove(clickListener);
      if (CollectionUtils.isEmpty(clickListeners)) {
        // Call super to avoid recursing into the overridden setOnClickListener.
        super.setOnClickListener(null);
      }
    }
  }

  public boolean isLightStyle() {
    return lightStyle;
  }

  @Override
  public void setText(CharSequence text, TextView.BufferType type) {
    // TextUtils.equals compares characters, so the same text with different spans or a different
    // BufferType is not applied.
    if (!TextUtils.equals(text, getText())) {
      super.setText(text, type);
    }
  }
}
