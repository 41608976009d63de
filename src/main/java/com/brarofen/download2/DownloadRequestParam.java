/*
 * Describes what to download and where to store it: the kind of download, source URL, target path,
 * expected digest, verification type and free-form extra values. copy() duplicates these into a
 * new object.
 */
package com.brarofen.download2;

import com.brarofen.logv3.model.packages.DownloadPackage.VerifyType;

import java.util.HashMap;
import java.util.Map;

public class DownloadRequestParam {

  public enum Type {
    COMMON, APP, PLAY_EXP, GAME_PACKET, APPV2
  }

  public Type type;
  public String url;
  public String packageName;
  public String fileName;
  public String filePath;
  /**
   * Without an explicit setting, no verification type is requested.
   */
  public VerifyType verifyType = VerifyType.NONE;
  public String md5;
  public Map<String, String> extraParams = new HashMap<String, String>();

  @Override
  public Object clone() {
    return copy();
  }

  public DownloadRequestParam copy() {
    DownloadRequestParam copy = new DownloadRequestParam();
    copy.type = type;
    copy.url = url;
    copy.packageName = packageName;
    copy.fileName = fileName;
    copy.filePath = filePath;
    copy.verifyType = verifyType;
    copy.md5 = md5;
    // A fresh map keeps later puts on one object's extras out of the other's.
    copy.extraParams = new HashMap<String, String>(extraParams);
    return copy;
  }

}
