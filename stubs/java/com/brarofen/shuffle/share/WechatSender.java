// Stand-in for the WeChat share sender, which works only through the WeChat SDK and an installed
// WeChat client; neither can be had here. It reports WeChat as not installed and sends nothing.
package com.brarofen.shuffle.share;

import android.graphics.Bitmap;

public class WechatSender {
  public boolean isAvailable() {
    return false;
  }

  public void shareToMoments(String title, String description, byte[] thumb, String link) {
  }

  public void shareToMoments(String title, String description, byte[] thumb, Bitmap image) {
  }

  public void shareToSession(String title, String description, byte[] thumb, String link) {
  }

  public void shareToSession(String title, String description, byte[] thumb, Bitmap image) {
  }
}
