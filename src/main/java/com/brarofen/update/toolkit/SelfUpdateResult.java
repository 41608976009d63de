/*
 * Serializable pair of update info and installer path. Its Gson key names are fixed by
 * @SerializedName, so saved JSON keys stay the same if the fields are renamed.
 */
package com.brarofen.update.toolkit;

import com.google.gson.annotations.SerializedName;
import com.brarofen.update.protocol.UpdateInfo;

import java.io.Serializable;

public class SelfUpdateResult implements Serializable {

  public SelfUpdateResult(UpdateInfo updateInfo, String installerPath) {
    this.updateInfo = updateInfo;
    this.installerPath = installerPath;
  }

  @SerializedName("updateInfo")
  public UpdateInfo updateInfo;
  @SerializedName("installerPath")
  public String installerPath;
}
