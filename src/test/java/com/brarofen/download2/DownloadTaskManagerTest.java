/*
 * Runs DownloadTaskManager under Robolectric against the stub ContentServer. It covers a
 * successful download, an md5 mismatch, an HTTP error and the APPV2 retry request. download()
 * records each progress update and the final info. It then polls until onDownloadUpdated has
 * fired, sleeping for real and idling the main looper on each round.
 */
package com.brarofen.download2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brarofen.base.utils.MD5Utils;
import com.brarofen.net.HttpException;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadTaskManagerTest {

  private static final String APK_URL = "http://api.example/apk/shuffle-1.1.apk";
  /**
   * The local copy of the file served for APK_URL. Its bytes and md5 are the expected values.
   */
  private static final File APK = new File("stubs/server/data/files/api.example/apk/shuffle-1.1.apk");

  @Rule public TemporaryFolder folder = new TemporaryFolder();

  private final List<Integer> progress = new ArrayList<>();
  private DownloadInfo2 finished;
  private File target;

  @Before
  public void setUp() throws Exception {
    ContentServer.start();
    // Calling reset after start makes each test begin from the same server state.
    ContentServer.reset();
    // The apk subfolder does not exist yet, so a successful download also shows that the parent
    // directory gets created.
    target = new File(folder.getRoot(), "apk/shuffle.apk");
  }

  private DownloadInfo2 download(DownloadRequestParam.Type type, String md5) throws Exception {
    DownloadTaskManager manager = new DownloadTaskManager();
    manager.setListener(new DownloadListener() {
      @Override
      public void onDownloadUpdated(DownloadInfo2 info) {
        // The polling loop stops at the first call here, so the tests treat this call as the final
        // state.
        finished = info;
      }

      @Override
      public void onDownloadsUpdated(List<DownloadInfo2> infos) {
        // Only the first entry's progress is recorded, because each test runs a single download.
        progress.add(infos.get(0).progress);
      }
    });
    DownloadRequestParam param = new DownloadRequestParam();
    param.type = type;
    param.url = APK_URL;
    param.filePath = target.getPath();
    param.packageName = "com.brarofen.shuffle";
    param.md5 = md5;
    manager.start(param);
    // Up to 200 rounds give the worker thread about 2 s of real sleep. Idling the main looper
    // delivers the listener callbacks posted to it.
    for (int i = 0; i < 200 && finished == null; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
    // Returns null if no final update arrived within the rounds, which makes the caller's
    // assertions throw.
    return finished;
  }

  private static String md5(File file) throws Exception {
    try (FileInputStream in = new FileInputStream(file)) {
      return MD5Utils.md5Digest(in);
    }
  }

  @Test
  public void downloadsTheFileWithProgressAndPassesItsMd5() throws Exception {
    DownloadInfo2 info = download(DownloadRequestParam.Type.COMMON, md5(APK));

    assertEquals(DownloadInfo2.State.SUCCEED, info.state);
    assertEquals(APK.length(), info.downloadedSize);
    assertArrayEquals(Files.readAllBytes(APK.toPath()), Files.readAllBytes(target.toPath()));
    // The .wdt file beside the target must be gone after a success.
    assertFalse(new File(target.getPath() + ".wdt").exists());
    assertTrue(progress.contains(100));
  }

  @Test
  public void wrongMd5FailsAndLeavesNoFile() throws Exception {
    // A well-formed but wrong 32-character digest, so the failure comes from the md5 check.
    DownloadInfo2 info = download(DownloadRequestParam.Type.COMMON, "0123456789abcdef0123456789abcdef");

    assertEquals(DownloadInfo2.State.FAILED, info.state);
    assertFalse(target.exists());
  }

  @Test
  public void missingFileFailsWithStatusCodeError() throws Exception {
    // The next request under /apk/ answers 404. With a null md5, the failure can come only from
    // the status code.
    ContentServer.failNext("/apk/", 404);

    DownloadInfo2 info = download(DownloadRequestParam.Type.COMMON, null);

    assertEquals(DownloadInfo2.State.FAILED, info.state);
    assertEquals(HttpException.Type.STATUS_CODE_ERROR, ((HttpException) info.error).getType());
    assertFalse(target.exists());
  }

  @Test
  public void appFileFailingItsMd5IsFetchedOnceFromTheApkServer() throws Exception {
    DownloadInfo2 info = download(DownloadRequestParam.Type.APPV2, "0123456789abcdef0123456789abcdef");

    assertEquals(DownloadInfo2.State.FAILED, info.state);
    // After the md5 failure, the APPV2 type asks the APK server once for the package. The request
    // list shows exactly these two requests, in this order.
    assertEquals(List.of(APK_URL,
        AppV2DownloadTask2.APK_SERVER_URL + "com.brarofen.shuffle"), ContentServer.requests());
  }
}
