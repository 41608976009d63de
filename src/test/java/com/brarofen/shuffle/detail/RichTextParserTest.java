/*
 * Checks that RichTextParser.parse turns an HTML fragment into an ordered list of parts (text
 * pieces, ImageInfo and VideoInfo) and that link spans come from the factory passed in.
 */
package com.brarofen.shuffle.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RichTextParserTest {

  /**
   * The span factory used by both tests: a URLSpan whose URL gets a "span:" prefix, so the
   * assertions can tell the factory's spans from any others.
   */
  private static class Span extends URLSpan {
    Span(String url) {
      super("span:" + url);
    }
  }

  @Test
  public void splitsParagraphsImagesAndVideosInOrder() {
    // The input holds a paragraph with bold, a blank paragraph, a sized image, text broken by br,
    // a video with a poster and an image with an unquoted src and no size. Six parts come out: the
    // blank paragraph adds none, and br splits "Two" from "Three".
    List<Object> parts = RichTextParser.parse("<p>One <b>a</b></p>\n<p> </p><img src=\"http://i/1.png\" width=\"320\""
        + " height=\"180\"/>Two<br/>Three<video src='http://v/1.mp4' poster=\"http://i/c.png\"></video><img src=x.png>",
        Span::new);
    assertEquals(6, parts.size());
    assertEquals("One a", parts.get(0).toString());
    ImageInfo image = (ImageInfo) parts.get(1);
    assertEquals("http://i/1.png", image.getUrl());
    assertEquals(Integer.valueOf(320), image.getWidth());
    assertEquals(Integer.valueOf(180), image.getHeight());
    assertEquals("Two", parts.get(2).toString());
    assertEquals("Three", parts.get(3).toString());
    VideoInfo video = (VideoInfo) parts.get(4);
    assertEquals("http://v/1.mp4", video.getUrl());
    assertEquals("http://i/c.png", video.getCover());
    // The last image has no width attribute, so its width is null rather than zero.
    assertNull(((ImageInfo) parts.get(5)).getWidth());
  }

  @Test
  public void linksTakeTheFactorysSpans() {
    List<Object> parts = RichTextParser.parse("<p>see <a href=\"http://x/?a=1&amp;b=2\">here</a></p>", Span::new);
    Spanned text = (Spanned) parts.get(0);
    ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
    assertEquals(1, spans.length);
    // The &amp; entity in the href is decoded before the URL reaches the factory, giving
    // "a=1&b=2".
    assertEquals("span:http://x/?a=1&b=2", ((URLSpan) spans[0]).getURL());
    assertEquals("here", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
  }
}
