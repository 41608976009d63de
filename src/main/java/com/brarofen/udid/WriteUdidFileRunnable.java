/*
 * Runnable that rewrites the UDID file in a fixed temp directory, between UDIDUtil's before and
 * after hooks. It deletes an older config path and the existing file, recreates the parent
 * directory, then writes the UDID as the file's only content.
 */
package com.brarofen.udid;

import com.brarofen.base.utils.FileUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

final class WriteUdidFileRunnable
  implements Runnable
{
  final String udid;

  WriteUdidFileRunnable(String paramString)
  {
    this.udid = paramString;
  }

  public void run()
  {
    try
    {
      UDIDUtil.beforeWriteUdidFile();
      FileUtil.deletePath("/data/local/tmp/.config");
      FileUtil.deleteFile("/data/local/tmp/.wdj_config/.udid");
      File localFile = new File("/data/local/tmp/.wdj_config/.udid");
      localFile.getParentFile().mkdirs();
      BufferedWriter localBufferedWriter = new BufferedWriter(new FileWriter(localFile));
      localBufferedWriter.write(this.udid);
      localBufferedWriter.close();
      UDIDUtil.afterWriteUdidFile();
      return;
    }
    catch (Exception localException)
    {
      // If any earlier step throws, the stack trace is printed and afterWriteUdidFile is skipped.
      localException.printStackTrace();
    }
  }
}
