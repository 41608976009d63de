/*
 * Checks MD5Utils.md5Digest against a fixed lowercase hex digest of a 43 000-byte temp file made
 * from 1000 copies of a 43-byte line.
 */
package com.brarofen.base.utils;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;

public class MD5UtilsTest {

  @Test
  public void digestOfFileLongerThanOneBufferIsLowercaseHex() throws Exception {
    File file = File.createTempFile("md5", ".bin");
    // The file is deleted when the JVM exits, so repeated runs leave no temp files behind.
    file.deleteOnExit();
    byte[] line = "The quick brown fox jumps over the lazy dog".getBytes("UTF-8");
    byte[] content = new byte[line.length * 1000];
    for (int i = 0; i < 1000; i++) {
      System.arraycopy(line, 0, content, i * line.length, line.length);
    }
    Files.write(file.toPath(), content);
    try (InputStream in = new FileInputStream(file)) {
      assertEquals("d20fb36de90ff5382a4b42125f333610", MD5Utils.md5Digest(in));
    }
  }
}
