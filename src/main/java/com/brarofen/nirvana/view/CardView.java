package com.brarofen.nirvana.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.brarofen.nirvana.CardPresenter;

/**
 * Holds one card's layout and knows the presenter that inflated it.
 */
public class CardView extends FrameLayout {
  /**
   * Nothing here sets it; null until a presenter is assigned.
   */
  public CardPresenter presenter;

  public CardView(Context context) {
    super(context);
  }

  public CardView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
