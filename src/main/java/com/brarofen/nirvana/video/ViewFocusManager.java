/*
 * Chooses at most one focused view among registered FocusListeners from each view's
 * ViewFocusState: click beats visible, visible beats partly visible, and ties go by position or
 * height. Views report through setClicked and hideView, which run applyState; a view gaining focus
 * gets onFocusChanged and every other view its state outranks gets onBlur, while a focused view
 * that is hidden or removed gets onBlur alone. When the focused view becomes partly visible, focus
 * moves to the best other visible view.
 */
package com.brarofen.nirvana.video;

import android.graphics.Rect;

import com.brarofen.nirvana.DensityUtil;
import com.brarofen.nirvana.Nirvana;

import java.util.HashMap;
import java.util.Map;

public class ViewFocusManager {

  /**
   * When false, only clicks call onFocusChanged; blurs are sent either way.
   */
  private boolean focusNotifyEnabled = true;

  private FocusListener focusedView;
  /**
   * Last known state per registered view; findNextFocus and notifyViews scan it.
   */
  private Map<FocusListener, ViewFocusState> states;
  private Rect bounds = new Rect();

  /**
   * Height in pixels, from 40dp, that both views must reach before equal-priority ties are decided
   * by position rather than height.
   */
  static final int minVisibleSize = DensityUtil.dpToPx(Nirvana.getContext(), 40.0F);

  public ViewFocusManager() {
    states = new HashMap<FocusListener, ViewFocusState>();
  }

  public void addView(FocusListener view) {
    // Registering a view that already holds focus blurs it and starts it over as INVISIBLE.
    view.setFocusManager(this);
    if (focusedView == view) {
      blur(view);
      focusedView = null;
    }
    states.put(view, new ViewFocusState(STATE.INVISIBLE));
  }

  public void removeView(FocusListener view) {
    // Removing the focused view blurs it; focus is not passed to another view.
    if (focusedView == view) {
      blur(view);
      focusedView = null;
    }
    states.remove(view);
  }

  public void setClicked(FocusListener view) {
    updateState(view, new ViewFocusState(STATE.CLICK), true);
  }

  public void hideView(FocusListener view) {
    updateState(view, new ViewFocusState(STATE.INVISIBLE), true);
  }

  private void updateState(FocusListener view, ViewFocusState focusedState, boolean notifyFocusChanged) {
    // The one flag is passed as both notify and physical.
    applyState(view, focusedState, notifyFocusChanged, notifyFocusChanged);
  }

  private void applyState(FocusListener source, ViewFocusState focusedState, boolean notify, boolean physical) {
    switch (focusedState.state) {
      case CLICK :
        // A click takes focus without comparing priority and its state is not stored; clicking the
        // view that already has focus does nothing.
        if (focusedView != source) {
          focusedView = source;
          notifyViews(focusedView, focusedState);
        }
        break;

      case VISIBLE:
        // A visible view takes focus only if no view is focused, the focused one has no stored
        // state, or it is outranked. Example: a VISIBLE view at position 100 beats a focused
        // VISIBLE view at 300 when both are at least minVisibleSize tall.
        if (focusedView != source && physical &&
          (focusedView == null || states.get(focusedView) == null || focusedState.hasPriorityOver(states.get(focusedView)))) {
          focusedView = source;
          if (notify) {
            notifyViews(focusedView, focusedState);
          }
        }
        states.put(source, focusedState);
        break;

      case PART:
        // When the focused view becomes partly visible, focus moves to the best other view not
        // INVISIBLE, which may itself be partly visible; if none exists the source keeps focus.
        if (focusedView == source && physical) {
          FocusListener targetView = findNextFocus(source);
          if (targetView != null) {
            focusedView = targetView;
            if (notify) {
              // The new view is announced with its own stored state, not the source's.
              notifyViews(focusedView, states.get(focusedView));
            }
          }
        }
        states.put(source, focusedState);
        break;

      case INVISIBLE:
        // A hidden focused view is blurred and no other view receives focus.
        if (focusedView == source) {
          focusedView = null;
          blur(source);
        }
        states.put(source, focusedState);
        break;
    }
  }

  /**
   * Returns the highest-ranked registered view other than source that is not INVISIBLE, or null;
   * exact ties can depend on HashMap iteration order.
   */
  private FocusListener findNextFocus(FocusListener source) {
    FocusListener targetView = null;
    ViewFocusState targetState = null;
    for (Map.Entry<FocusListener, ViewFocusState> entry : states.entrySet()) {
      // Starts from null, which any state beats, so the first other visible entry is always a candidate.
      if (source != entry.getKey() && entry.getValue().state != STATE.INVISIBLE
          && entry.getValue().hasPriorityOver(targetState)) {
        targetView = entry.getKey();
        targetState = entry.getValue();
      }
    }
    return targetView;
  }

  private void notifyViews(FocusListener source, ViewFocusState focusedState) {
    // Clicks always notify the new focus; other changes only when focusNotifyEnabled is set.
    if (focusNotifyEnabled || focusedState.state == STATE.CLICK) {
      source.onFocusChanged(focusedState.state == STATE.CLICK);
    }
    // Stored states are never CLICK, so a click blurs every other registered view; a VISIBLE focus
    // blurs only views it outranks by priority, position or height.
    for (Map.Entry<FocusListener, ViewFocusState> entry : states.entrySet()) {
      if (entry.getKey() != source && focusedState.hasPriorityOver(entry.getValue())) {
        entry.getKey().onBlur();
      }
    }
  }

  private void blur(FocusListener source) {
    source.onBlur();
  }

  public boolean hasFocus(FocusListener source) {
    return focusedView == source;
  }

  enum STATE {
    /**
     * A lower number means a higher priority; ViewFocusState compares these numbers directly.
     */
    CLICK(0), VISIBLE(1), PART(2), INVISIBLE(3);
    int priority;
    STATE(int priority) {
      this.priority = priority;
    }

    boolean priority(STATE focusState) {
      return this.priority < focusState.priority;
    }
  }

}
