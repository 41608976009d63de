/*
 * Settings row that inflates its own layout into itself and shows a title, an optional divider and
 * a check icon. Attribute values are read into fields in the constructor, then applied to the
 * found views in onFinishInflate. The checked field holds the state, and setChecked keeps the icon
 * image in step with it.
 */
package com.brarofen.shuffle.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarofen.shuffle.R;

public class SettingView extends FrameLayout {

  private String title;
  private boolean checked;
  private boolean dividerVisible;
  private boolean iconVisible;
  private TextView titleView;
  private View dividerView;
  private ImageView checkIcon;

  public SettingView(Context context) {
    super(context);
    initAttributes(context, null);
    onFinishInflate();
  }

  public SettingView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initAttributes(context, attrs);
  }

  public SettingView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initAttributes(context, attrs);
  }

  private void initAttributes(Context context, AttributeSet attrs) {
    TypedArray typedArray =
        context.obtainStyledAttributes(attrs, R.styleable.SettingView, 0, 0);
    // Without attributes, the divider shows and the check icon is hidden.
    dividerVisible = typedArray.getBoolean(1, true);
    iconVisible = typedArray.getBoolean(2, false);
    title = typedArray.getString(0);

    // The layout is attached to this view, so the title, divider and icon views are its
    // descendants for onFinishInflate to find.
    LayoutInflater.from(context).inflate(2130903236, this, true);
    setBackgroundResource(2130837594);
  }

  /**
   * A SettingView built in code with the one-argument constructor gets this call from that
   * constructor, so its views are found before the setters run.
   */
  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    titleView = (TextView) findViewById(R.id.title_view);
    dividerView = findViewById(R.id.divider_view);
    checkIcon = (ImageView) findViewById(R.id.check_icon);
    setTitle(title);
    setDividerVisible(dividerVisible);
    // checked is false at this point, so every row starts unchecked.
    setChecked(checked);
    checkIcon.setVisibility(iconVisible ? View.VISIBLE : View.GONE);
  }

  /**
   * This and the other setters need onFinishInflate to have run, since the view fields are null
   * before it.
   */
  public void setTitle(String title) {
    titleView.setText(title);
  }

  public void setDividerVisible(boolean visible) {
    dividerView.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /**
   * Goes through setChecked, so the icon image changes along with the state.
   */
  public void toggle() {
    setChecked(!checked);
  }

  public void setChecked(boolean isChecked) {
    this.checked = isChecked;
    checkIcon.setImageResource(isChecked ? 2130837932 : 2130837931);
  }

  public boolean isChecked() {
    return checked;
  }
}
