package com.brarofen.nirvana.event;

/**
 * Posted on the EventBus when a download fails with an error the user is shown.
 */
public class DownloadErrorEvent {

  /**
   * The download's identity, so a receiver can match it to its own request.
   */
  public final String identity;
  public final String message;

  public DownloadErrorEvent(String identity, String message) {
    this.identity = identity;
    this.message = message;
  }
}
