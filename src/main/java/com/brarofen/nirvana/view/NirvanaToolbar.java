/*
 * Wraps a toolbar, inflated from an overridable layout, in a frame and can inflate an action menu
 * named by the action_menu attribute into it. Attributes are read only in the constructors that
 * receive them. The toolbar view is added in onFinishInflate, after any XML children, so it draws
 * above them. Subclasses can swap the layout and supply a menu click listener.
 */
package com.brarofen.nirvana.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.brarofen.nirvana.layout.R;

/**
 * A container that inflates a toolbar layout and, if one is configured, its action menu.
 */
public class NirvanaToolbar extends FrameLayout {

  private Toolbar toolbar;
  protected int menuResId;

  public NirvanaToolbar(Context context) {
    super(context);
  }

  public NirvanaToolbar(Context context, AttributeSet attrs) {
    super(context, attrs);
    readAttributes(context, attrs);
  }

  public NirvanaToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    readAttributes(context, attrs);
  }

  private void readAttributes(Context context, AttributeSet attrs) {
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ToolbarStyle);
    // Holds -1 when the attribute is absent. createToolbarView inflates a menu only for positive
    // ids, and the one-argument constructor leaves this at 0.
    menuResId = typedArray.getResourceId(R.styleable.ToolbarStyle_action_menu, -1);
    typedArray.recycle();
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    addView(createToolbarView());
  }

  protected View createToolbarView() {
    View view = LayoutInflater.from(getContext()).inflate(getToolbarResId(), this, false);
    // The toolbar field is set only here, so with no menu it stays null and
    // setOnMenuItemClickListener does nothing.
    if (menuResId > 0) {
      toolbar = (Toolbar) view.findViewById(R.id.nirvana_toolbar);
      try {
        toolbar.inflateMenu(menuResId);
        Toolbar.OnMenuItemClickListener onMenuItemClickListener = getToolbarOnMenuItemClickListener();
        if (onMenuItemClickListener != null) {
          toolbar.setOnMenuItemClickListener(onMenuItemClickListener);
        }
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }
    return view;
  }

  protected int getToolbarResId() {
    return R.layout.nirvana_toolbar;
  }

  public void setOnMenuItemClickListener(Toolbar.OnMenuItemClickListener onMenuItemClickListener) {
    if (toolbar != null) {
      toolbar.setOnMenuItemClickListener(onMenuItemClickListener);
    }
  }

  protected Toolbar.OnMenuItemClickListener getToolbarOnMenuItemClickListener() {
    return null;
  }
}
