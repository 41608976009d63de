/*
 * Round-trips generated and hand-written protocol messages through Wire. Each message is encoded
 * with toByteArray, parsed back by its own class and compared with equals, which covers the whole
 * tree. The extra assertions after each round trip then check single nested values, such as list
 * order, enums and boxed numbers, on the parsed copy.
 */
package com.brarofen.api.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.brarofen.logv3.model.packages.ContentPackage;
import com.brarofen.logv3.model.packages.EventPackage;
import com.brarofen.logv3.model.packages.ExtraPackage;
import com.brarofen.logv3.model.packages.LogReportEvent;
import com.brarofen.logv3.model.packages.TaskEvent;
import com.brarofen.logv3.model.packages.UrlPackage;
import com.brarofen.logv3.model.packages.ViewLogPackage;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** Messages survive the encoding that the app parcels entities and reads server pages with. */
public class WireMessagesTest {

  private static <T extends Message> T roundTrip(T message) throws IOException {
    // The cast is unchecked because getClass() yields Class<? extends Message>, not Class<T>.
    @SuppressWarnings("unchecked")
    T parsed = (T) new Wire().parseFrom(message.toByteArray(), message.getClass());
    // Checking equality here makes every test fail on any lost or altered field, not only on the
    // fields it asserts.
    assertEquals(message, parsed);
    return parsed;
  }

  private static Image image(String url, int width) {
    // The height is half the width, so image(..., 640) gives 640x320. Integer division rounds odd
    // widths down.
    return new Image.Builder().url(url).width(width).height(width / 2).rgbs(0xff336699).build();
  }

  @Test
  public void entityWithImagesAndVideo() throws IOException {
    // Sets scalar, enum, nested and repeated fields at once, including an Entity nested inside
    // channel, so a single round trip exercises each kind of field.
    Entity entity = new Entity.Builder().id(7L).id_string("doc-7").title("t").sub_title("s")
        .template_type(TemplateTypeEnum.TemplateType.ARTICLE_IMAGE)
        .content_type(ContentTypeEnum.ContentType.FEED).template(1014).badge(0x21)
        .datePublished(1500000000000L).icon_image(image("http://img/icon", 48))
        .image(Arrays.asList(image("http://img/1", 640), image("http://img/2", 320)))
        .cover(Collections.singletonList(image("http://img/c", 800)))
        .video(Collections.singletonList(new Video.Builder().url("http://v/1")
            .cover(image("http://img/v", 400)).duration(61).width(640).height(360).build()))
        .action(new Action.Builder().url("http://a").text("open").type(2).build())
        .share_summary(new ShareSummary.Builder().total_count(3L).build())
        .favorite_summary(new FavoriteSummary.Builder().total_count(0).build())
        .channel(Collections.singletonList(new Entity.Builder().symbol("child").build()))
        .build();

    Entity parsed = roundTrip(entity);
    assertEquals("http://img/2", parsed.image.get(1).url);
    // Boxing the expected value keeps assertEquals on its Object overload. An int literal against
    // a boxed field would make the call ambiguous between the long and Object overloads.
    assertEquals(Integer.valueOf(0xff336699), parsed.image.get(0).rgbs);
    assertEquals(TemplateTypeEnum.TemplateType.ARTICLE_IMAGE, parsed.template_type);
    assertEquals(Long.valueOf(3), parsed.share_summary.total_count);
  }

  @Test
  public void articleDetailWithParagraphEmoji() throws IOException {
    // The second emoji leaves timestamp unset, so the round trip also covers an optional field
    // missing inside a repeated message.
    ParagraphEmoji paragraph = new ParagraphEmoji.Builder().index(2).total_count(5)
        .emoji(Arrays.asList(new Emoji.Builder().id("e3").timestamp(1L).build(),
            new Emoji.Builder().id("e12").build()))
        .build();
    Detail detail = new Detail.Builder().article_detail(new ArticleDetail.Builder()
        .content_html("<p>a</p><p>b</p>").author("me").published_date(9L).is_ad(false)
        .paragraph_emoji(Collections.singletonList(paragraph)).build())
        .app_detail(new AppDetail.Builder().package_name("p.q").app_platform(AppDetail.AppPlatform.IOS)
            .apk(Collections.singletonList(new Apk.Builder().bytes_(1024).md5("00")
                .download_url(new DownloadUrl.Builder().url("http://apk").build()).build()))
            .build())
        .build();

    // Detail is wrapped in an Entity and read back through its detail field, so it is encoded as a
    // nested message rather than on its own.
    Detail parsed = roundTrip(new Entity.Builder().detail(detail).build()).detail;
    assertEquals("e12", parsed.article_detail.paragraph_emoji.get(0).emoji.get(1).id);
    assertEquals(AppDetail.AppPlatform.IOS, parsed.app_detail.app_platform);
  }

  @Test
  public void logReportEvent() throws IOException {
    // The URL and index packages sit inside the view package, which the task event and the event
    // package wrap in turn, so parsing must rebuild several levels below the root.
    ViewLogPackage view = new ViewLogPackage.Builder().module("ui").name("e3")
        .element(ViewLogPackage.Element.CARD).action(ViewLogPackage.Action.ADD_STICKER).value(2L)
        .url_package(new UrlPackage.Builder().url("shuffle://items/7").normalized_url("shuffle://items/7")
            .build())
        .index(new ViewLogPackage.IndexPackage.Builder().index(2).build()).build();
    LogReportEvent event = new LogReportEvent.Builder().real_time(false)
        .event_package(new EventPackage.Builder().task_event(new TaskEvent.Builder()
            .action(TaskEvent.Action.VIEW_EVENT).status(TaskEvent.Status.END)
            .result(TaskEvent.Result.FAIL).result_info("404").view_log_package(view).build()).build())
        .extra_package(new ExtraPackage.Builder().content_package(new ContentPackage.Builder()
            .identity("doc-7").type(ContentPackage.Type.IAS).build()).build())
        .build();

    LogReportEvent parsed = roundTrip(event);
    assertEquals(Integer.valueOf(2), parsed.event_package.task_event.view_log_package.index.index);
    assertEquals("shuffle://items/7", parsed.event_package.task_event.view_log_package.url_package.url);
  }

  @Test
  public void handWrittenMessages() throws IOException {
    StoryParagraph paragraph = new StoryParagraph.Builder().type("text").type_name("Text")
        .item(new ParagraphContent.Builder().build()).build();
    assertEquals("Text", roundTrip(paragraph).type_name);
    // Each roundTrip call encodes and parses again. This one checks that a Long field survives.
    assertEquals(Long.valueOf(12), roundTrip(new ShareSummary.Builder().total_count(12L).build()).total_count);
    // total_count is required: an unset count fails at build time.
    assertThrows(IllegalStateException.class, () -> new ShareSummary.Builder().build());
  }
}
