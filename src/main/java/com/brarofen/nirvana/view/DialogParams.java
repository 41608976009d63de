/*
 * Mutable holder for every option that DialogBuilder.create() reads. By default the dialog is
 * cancelable and not full screen, and every int is 0, which create() treats as unset because it
 * uses only ids, animations and gravity greater than zero.
 */
package com.brarofen.nirvana.view;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListAdapter;

public class DialogParams {

  public boolean cancelable = true;
  public DialogInterface.OnCancelListener cancelListener;
  public DialogInterface.OnDismissListener dismissListener;
  public DialogInterface.OnKeyListener keyListener;
  public boolean fullScreen = false;

  public CharSequence title;
  public int titleId;
  public Drawable icon;
  public int iconId;
  public String iconUri;
  public CharSequence message;
  public int messageId;

  public ListAdapter adapter;

  public CharSequence positiveButtonText;
  public int positiveButtonTextId;
  public DialogInterface.OnClickListener positiveButtonListener;

  public CharSequence negativeButtonText;
  public int negativeButtonTextId;
  public DialogInterface.OnClickListener negativeButtonListener;

  public CharSequence neutralButtonText;
  public int neutralButtonTextId;
  public DialogInterface.OnClickListener neutralButtonListener;

  public View customView;
  public int viewPaddingLeft;
  public int viewPaddingTop;
  public int viewPaddingRight;
  public int viewPaddingBottom;
  /**
   * The four padding fields are used only when this is true and customView is non-null.
   */
  public boolean viewSpacingSpecified;
  public int windowAnimations;
  public int gravity;

  /**
   * Protected, so only this package and subclasses can create instances.
   */
  protected DialogParams() {
  }

}
