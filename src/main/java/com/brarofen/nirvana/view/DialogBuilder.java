/*
 * Builds a CommonDialog fluently. Each setter stores a value in one private DialogParams and
 * returns the builder. create() copies those values onto a dialog made by newDialog(), and show()
 * displays that dialog only for a live Activity context.
 */
package com.brarofen.nirvana.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ListView;

public class DialogBuilder {

  /**
   * Shared by every create() call and never reset, so a second create() reuses all earlier
   * settings, and setters called after create() affect only later dialogs.
   */
  private DialogParams params;
  protected Context context;

  public DialogBuilder(Context context) {
    this.context = context;
    params = new DialogParams();
  }

  public DialogBuilder setTitle(int titleResId) {
    params.titleId = titleResId;
    return this;
  }

  public DialogBuilder setMessage(int messageResId) {
    params.messageId = messageResId;
    return this;
  }

  public DialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
    params.positiveButtonTextId = textId;
    params.positiveButtonListener = listener;
    return this;
  }

  public DialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
    params.negativeButtonTextId = textId;
    params.negativeButtonListener = listener;
    return this;
  }

  public DialogBuilder setCancelable(boolean cancelable) {
    params.cancelable = cancelable;
    return this;
  }

  /**
   * Factory hook used by create(); a subclass can return a CommonDialog subtype that still
   * receives every setting below.
   */
  protected CommonDialog newDialog() {
    return new CommonDialog(context);
  }

  public CommonDialog create() {
    CommonDialog dialog = newDialog();
    // For the title, message and each button, an id greater than zero wins over the direct value;
    // titleId 0 with title null sets no title at all.
    if (params.titleId > 0) {
      dialog.setTitleText(context.getString(params.titleId));
    } else if (params.title != null) {
      dialog.setTitleText(params.title);
    }
    if (params.messageId > 0) {
      dialog.setMessageText(context.getString(params.messageId));
    } else if (params.message != null) {
      dialog.setMessageText(params.message);
    }
    // Icon precedence is resource id, then drawable, then url; only the first one present is
    // applied.
    if (params.iconId > 0) {
      dialog.setIconResource(params.iconId);
    } else if (params.icon != null) {
      dialog.setIconDrawable(params.icon);
    } else if (params.iconUri != null) {
      dialog.setIconUrl(params.iconUri);
    }

    if (params.positiveButtonTextId > 0) {
      dialog.setActionButton(DialogInterface.BUTTON_POSITIVE, context.getString(params.positiveButtonTextId),
          params.positiveButtonListener, null);
    } else if (params.positiveButtonText != null) {
      dialog.setActionButton(DialogInterface.BUTTON_POSITIVE, params.positiveButtonText,
          params.positiveButtonListener, null);
    }

    if (params.negativeButtonTextId > 0) {
      dialog.setActionButton(DialogInterface.BUTTON_NEGATIVE, context.getString(params.negativeButtonTextId),
          params.negativeButtonListener, null);
    } else if (params.negativeButtonText != null) {
      dialog.setActionButton(DialogInterface.BUTTON_NEGATIVE, params.negativeButtonText,
          params.negativeButtonListener, null);
    }

    if (params.neutralButtonTextId > 0) {
      dialog.setActionButton(DialogInterface.BUTTON_NEUTRAL, context.getString(params.neutralButtonTextId),
          params.neutralButtonListener, null);
    } else if (params.neutralButtonText != null) {
      dialog.setActionButton(DialogInterface.BUTTON_NEUTRAL, params.neutralButtonText,
          params.neutralButtonListener, null);
    }

    dialog.setFullScreen(params.fullScreen);
    dialog.setCancelable(params.cancelable);
    if (params.cancelListener != null) {
      dialog.setOnCancelListener(params.cancelListener);
    }
    if (params.dismissListener != null) {
      dialog.setOnDismissListener(params.dismissListener);
    }
    if (params.keyListener != null) {
      dialog.setOnKeyListener(params.keyListener);
    }

    // An adapter is wrapped in a new ListView built in the builder's context, and this happens
    // before customView is considered.
    if (params.adapter != null) {
      ListView lv = new ListView(context);
      lv.setAdapter(params.adapter);
      dialog.setCustomView(lv);
    }

    // Padding is passed only when viewSpacingSpecified is true; a customView set together with an
    // adapter is applied second.
    if (params.viewSpacingSpecified && params.customView != null) {
      dialog.setCustomView(params.customView,
          params.viewPaddingLeft, params.viewPaddingTop, params.viewPaddingRight, params.viewPaddingBottom);
    } else if (params.customView != null) {
      dialog.setCustomView(params.customView);
    }

    // Gravity is applied only when no window animation resource is set, so setting both drops the
    // gravity.
    if (params.windowAnimations > 0) {
      dialog.setWindowAnimations(params.windowAnimations);
    } else if (params.gravity > 0) {
      dialog.setGravity(params.gravity);
    }

    dialog.setupViews();
    return dialog;
  }

  public CommonDialog show() {
    final CommonDialog dialog = create();
    // A non-Activity context, or a finishing Activity, gets back a dialog that has been created
    // but not shown.
    if (context instanceof Activity && !((Activity) context).isFinishing()) {
      dialog.show();
    }
    return dialog;
  }
}
