// Stand-in for the Weibo share SDK's text part of a message, which no registry serves.
package com.sina.weibo.sdk.api;

public class TextObject {
  public String g;
}
