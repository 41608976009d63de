/*
 * Sends one emoji view through EmojiLogger against the stub ContentServer and checks that the
 * server's count for item "1001", position 0 and emoji "e1" rises from 3 to 4. Global config gets
 * the app context and root directory, and Nirvana gets a Logger, before the logger is called.
 */
package com.brarofen.shuffle.emoji;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.brarofen.api.proto.ContentTypeEnum;
import com.brarofen.api.proto.Emoji;
import com.brarofen.api.proto.Entity;
import com.brarofen.base.config.GlobalConfig;
import com.brarofen.logv3.model.packages.ClientPackage;
import com.brarofen.nirvana.EntityModel;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.ServiceLocator;
import com.brarofen.nirvana.log.LogConfig;
import com.brarofen.nirvana.log.Logger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class EmojiLoggerTest {

  @Test
  public void reactionIsCountedByTheServer() throws Exception {
    ContentServer.start();
    ContentServer.reset();
    Application app = RuntimeEnvironment.getApplication();
    GlobalConfig.setAppContext(app);
    GlobalConfig.setAppRootDir(app.getCacheDir());
    Nirvana.init(app, new ServiceLocator().registerClass(Logger.class,
        new Logger(app, new LogConfig(ClientPackage.Product.SHUFFLE, "shuffle", null, "udid-1", null))));
    EntityModel item = new EntityModel(new Entity.Builder().id(1001L).id_string("1001")
        .content_type(ContentTypeEnum.ContentType.FEED).build());

    EmojiLogger.logEmojiView(item, new Emoji.Builder().id("e1").build(), 0);
    // Polls up to 500 rounds of 10 ms (about 5 s of sleeping) while the count is still 3, idling
    // the main looper each round so posted work runs. The test ends its wait when the count
    // changes, not when it reaches 4, so the assertion below catches any other value.
    for (int i = 0; i < 500 && ContentServer.emojiCount("1001", 0, "e1") == 3; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals(4, ContentServer.emojiCount("1001", 0, "e1"));
  }
}
