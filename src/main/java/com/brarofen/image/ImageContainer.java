package com.brarofen.image;

/**
 * The handle of a started load; views keep it in a tag to cancel a load they no longer show.
 */
public class ImageContainer {

  private final ImageTask task;

  ImageContainer(ImageTask task) {
    this.task = task;
  }

  /**
   * Delegates to the task; what cancel stops depends on the kind of load.
   */
  public void cancel() {
    task.cancel();
  }
}
