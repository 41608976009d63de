package com.brarofen.push2;

/**
 * The notification icons and the identity (device udid, release channel) the client registers
 * with.
 */
public class PushConfig {

  private final int largeIcon;
  private final int smallIcon;
  private final String udid;
  private final String channel;

  /**
   * Both icons are drawable resource ids. The large one is decoded into a bitmap for each
   * notification.
   */
  public PushConfig(int largeIcon, int smallIcon, String udid, String channel) {
    this.largeIcon = largeIcon;
    this.smallIcon = smallIcon;
    this.udid = udid;
    this.channel = channel;
  }

  public int getLargeIcon() {
    return largeIcon;
  }

  public int getSmallIcon() {
    return smallIcon;
  }

  public String getUdid() {
    return udid;
  }

  public String getChannel() {
    return channel;
  }
}
