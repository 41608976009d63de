/*
 * Collects the dialog's content in fields through setters and builds the views only when
 * setupViews runs, so content setters called after it have no effect on what is shown; the window
 * setters such as setGravity act on the window at once. setupViews stacks the icon, title,
 * message, custom view and a row of buttons in a vertical LinearLayout, adding each part only when
 * it was set. Button texts and listeners are kept under the DialogInterface button constants.
 */
package com.brarofen.nirvana.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's dialog: icon, title, message, an optional custom view and up to three buttons, laid
 * out top to bottom by setupViews. A button click tells its listener, then dismisses the dialog.
 */
public class CommonDialog extends Dialog {
  private CharSequence title;
  private CharSequence message;
  private int iconId;
  private Drawable icon;
  private String iconUrl;
  private View customView;
  private int[] customPadding;
  private final SparseArray<CharSequence> buttonTexts = new SparseArray<CharSequence>();
  private final SparseArray<DialogInterface.OnClickListener> buttonListeners =
      new SparseArray<DialogInterface.OnClickListener>();

  /**
   * Requested in the constructor so it comes before any content is set, as Window requires.
   */
  public CommonDialog(Context context) {
    super(context);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
  }

  public void setTitleText(CharSequence title) {
    this.title = title;
  }

  public void setMessageText(CharSequence message) {
    this.message = message;
  }

  public void setIconResource(int iconId) {
    this.iconId = iconId;
  }

  public void setIconDrawable(Drawable icon) {
    this.icon = icon;
  }

  public void setIconUrl(String iconUrl) {
    this.iconUrl = iconUrl;
  }

  /**
   * Keyed by which, so setting the same constant again replaces its text and listener; a null text
   * leaves that button out of setupViews.
   */
  public void setActionButton(int which, CharSequence text,
      DialogInterface.OnClickListener listener, Drawable background) {
    buttonTexts.put(which, text);
    buttonListeners.put(which, listener);
  }

  public void setFullScreen(boolean fullScreen) {
    if (fullScreen) {
      getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT);
    }
  }

  public void setCustomView(View view) {
    this.customView = view;
    this.customPadding = null;
  }

  /**
   * The padding is stored and applied to the view only in setupViews; the plain overload clears it
   * and leaves the view's own padding.
   */
  public void setCustomView(View view, int left, int top, int right, int bottom) {
    this.customView = view;
    this.customPadding = new int[] {left, top, right, bottom};
  }

  public void setWindowAnimations(int resId) {
    getWindow().setWindowAnimations(resId);
  }

  public void setGravity(int gravity) {
    getWindow().setGravity(gravity);
  }

  public void setupViews() {
    Context context = getContext();
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    // Only one icon source is used: a positive resource id first, then the drawable, then the url
    // loaded through ImageDisplayer.
    if (iconId > 0 || icon != null || iconUrl != null) {
      ImageView iconView = new ImageView(context);
      if (iconId > 0) {
        iconView.setImageResource(iconId);
      } else if (icon != null) {
        iconView.setImageDrawable(icon);
      } else {
        new ImageDisplayer().show(iconView, iconUrl);
      }
      root.addView(iconView);
    }
    addText(root, title);
    addText(root, message);
    if (customView != null) {
      if (customPadding != null) {
        customView.setPadding(customPadding[0], customPadding[1], customPadding[2],
            customPadding[3]);
      }
      root.addView(customView);
    }
    LinearLayout buttons = new LinearLayout(context);
    // Fixed left-to-right order of negative, neutral, positive, whatever order the buttons were
    // set in.
    for (final int which : new int[] {BUTTON_NEGATIVE, BUTTON_NEUTRAL, BUTTON_POSITIVE}) {
      if (buttonTexts.get(which) != null) {
        Button button = new Button(context);
        // Gives each button the platform id for its role: button1 for positive, button2 for
        // negative, button3 for neutral.
        button.setId(which == BUTTON_POSITIVE ? android.R.id.button1
            : which == BUTTON_NEGATIVE ? android.R.id.button2 : android.R.id.button3);
        button.setText(buttonTexts.get(which));
        button.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // A null listener is allowed; the click still dismisses the dialog.
            if (buttonListeners.get(which) != null) {
              buttonListeners.get(which).onClick(CommonDialog.this, which);
            }
            dismiss();
          }
        });
        // Zero width with weight 1 splits the row equally among the buttons shown, so two buttons
        // get half each.
        buttons.addView(button, new LinearLayout.LayoutParams(0,
            ViewGroup.LayoutParams.WRAP_CONTENT, 1));
      }
    }
    root.addView(buttons);
    setContentView(root);
  }

  /**
   * Null text adds no view, so an unset title or message takes no space.
   */
  private static void addText(LinearLayout root, CharSequence text) {
    if (text != null) {
      TextView view = new TextView(root.getContext());
      view.setText(text);
      root.addView(view);
    }
  }
}
