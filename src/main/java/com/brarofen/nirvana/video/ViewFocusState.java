/*
 * A view's focus state with its vertical position and height, and the ordering ViewFocusManager
 * uses to choose between two views.
 */
package com.brarofen.nirvana.video;

class ViewFocusState {
  ViewFocusManager.STATE state;
  int position;
  int size;

  ViewFocusState(ViewFocusManager.STATE state) {
    this(state, 0, 0);
  }

  ViewFocusState(ViewFocusManager.STATE state, int top, int height) {
    set(state, top, height);
  }

  void set(ViewFocusManager.STATE state, int top, int height) {
    this.state = state;
    this.position = top;
    this.size = height;
  }

  /**
   * Ranks by STATE priority first; on equal priority, if both are at least minVisibleSize tall the
   * one nearer the top wins, otherwise the taller wins, equal heights counting as a win. Example:
   * with minVisibleSize 80, heights 120 and 60 compare by height, so the 120 view wins whatever
   * its position; for two views both 60 tall, each outranks the other.
   */
  boolean hasPriorityOver(ViewFocusState targetState) {
    // any view has higher priority over null
    if (targetState == null) {
      return true;
    }

    if (this.state.priority < targetState.state.priority) {
      return true;
    } else if (this.state.priority > targetState.state.priority) {
      return false;
    } else if (this.size >= ViewFocusManager.minVisibleSize && targetState.size >= ViewFocusManager.minVisibleSize) {
      return this.position < targetState.position;
    } else {
      return this.size >= targetState.size;
    }
  }

  @Override
  public String toString() {
    return String.format("%s: [%d]", state.name(), size);
  }
}
