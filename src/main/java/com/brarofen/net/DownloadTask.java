package com.brarofen.net;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * Writes a response body to the temp file of filePath and moves it to filePath when complete. A
 * temp file left by an earlier attempt is resumed.
 */
class DownloadTask {

  final String filePath;

  final File tempFile;

  FileChannel output;

  DownloadTask(String filePath) {
    this.filePath = filePath;
    tempFile = new File(HttpUtils.toTempName(filePath));
  }

  long existingBytes() {
    return tempFile.length();
  }

  void open(boolean append) throws IOException {
    File dir = tempFile.getParentFile();
    if (dir != null) {
      // The result is not checked; a missing directory shows up as an IOException from the stream
      // below.
      dir.mkdirs();
    }
    // With append false the temp file is truncated, dropping the bytes of an earlier attempt.
    output = new FileOutputStream(tempFile, append).getChannel();
  }

  long writtenBytes() throws IOException {
    // Before open this is the length on disk; after it, the channel position.
    return output == null ? existingBytes() : output.position();
  }

  void finish() throws IOException {
    output.close();
    File target = new File(filePath);
    // Deleted first because renameTo may fail when the target already exists.
    target.delete();
    if (!tempFile.renameTo(target)) {
      throw new IOException("cannot rename " + tempFile + " to " + target);
    }
  }

  void close() {
    if (output != null) {
      try {
        output.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
}
