/*
 * Wraps click handling so that a subclass decides in handleClick whether a click counts, and each
 * counted click is then logged. With throttling on, which is the default unless the three-argument
 * constructor passes false, a click arriving within 300 ms of the last counted click is dropped.
 * The log goes to the hosting context when that context is a LogEventListener, and to the shared
 * Logger otherwise.
 */
package com.brarofen.nirvana.log;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import com.brarofen.logv3.model.packages.ViewLogPackage.Action;
import com.brarofen.logv3.model.packages.ViewLogPackage.Element;
import com.brarofen.logv3.toolkit.LogEventListener;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.model.NirvanaItem;

public abstract class ThrottledClickListener implements View.OnClickListener {

  private long lastClickTime = 0;
  private final boolean throttleEnabled;
  private NirvanaItem item;

  public ThrottledClickListener() {
    this(null);
  }

  public ThrottledClickListener(NirvanaItem item) {
    this(item, true);
  }

  public ThrottledClickListener(NirvanaItem item, boolean throttleEnabled) {
    this.item = item;
    this.throttleEnabled = throttleEnabled;
  }

  public ThrottledClickListener logElementClick(View element, String module, Element viewElement,
      Action action, String name, Long position) {
    Nirvana.get(Logger.class).bindViewPackage(element, module, viewElement, action, name, position)
        .bindItem(element, item);
    return this;
  }

  @Override
  public final void onClick(View view) {
    // For example, if the last counted click was at 1000 ms, a click at 1250 gives 250 < 300 and
    // is dropped, while a click at 1300 passes. elapsedRealtime is monotonic, so changes to the
    // wall clock do not affect the window.
    if (!throttleEnabled || SystemClock.elapsedRealtime() - lastClickTime >= 300) {
      if (handleClick(view)) {
        if (throttleEnabled) {
          lastClickTime = SystemClock.elapsedRealtime();
        }
        Context context = view.getContext();
        if (context instanceof LogEventListener) {
          ((LogEventListener) context).onLogClick(view);
        } else {
          Nirvana.get(Logger.class).logClick(view);
        }
      }
    }
  }

  /**
   * If returns true, this event will be logged.
   * 
   * @return true if logging is needed 
   */
  public abstract boolean handleClick(View view);
}
