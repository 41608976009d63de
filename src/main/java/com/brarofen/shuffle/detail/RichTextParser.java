/*
 * Walks article HTML once, cutting it at each img or video element. The text before each element
 * becomes paragraphs, and the element becomes an ImageInfo or a VideoInfo. Paragraphs break at p,
 * div and br tags, and the rest of each is rendered by Html.fromHtml, with link spans swapped for
 * the factory's.
 */
package com.brarofen.shuffle.detail;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Splits article HTML into its parts, in order: a CharSequence per text paragraph (links carry the
 * factory's spans), an ImageInfo per img and a VideoInfo per video.
 */
public class RichTextParser {

    /**
     * A video matches through its closing tag when there is one, so nested source tags are not
     * treated as text, and their src is found when the video tag has none.
     */
    private static final Pattern MEDIA = Pattern.compile(
            "<img\\b[^>]*>|<video\\b[^>]*>(.*?</video>)?", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern BREAK = Pattern.compile(
            "</?(p|div)\\b[^>]*>|<br\\s*/?>", Pattern.CASE_INSENSITIVE);

    public static List<Object> parse(String html, SpanFactory spanFactory) {
        List<Object> parts = new ArrayList<>();
        Matcher media = MEDIA.matcher(html);
        int start = 0;
        while (media.find()) {
            addParagraphs(html.substring(start, media.start()), spanFactory, parts);
            String tag = media.group();
            // Checks the three letters after '<', ignoring case; anything else MEDIA matched is a
            // video.
            if (tag.regionMatches(true, 1, "img", 0, 3)) {
                String url = attr(tag, "src");
                if (url != null) {
                    // Example: <img src='a.png' width=300> gives ImageInfo("a.png", 300, null); a
                    // media tag without src adds nothing.
                    parts.add(new ImageInfo(url, intAttr(tag, "width"), intAttr(tag, "height")));
                }
            } else {
                String url = attr(tag, "src");
                if (url != null) {
                    parts.add(new VideoInfo(url, attr(tag, "poster")));
                }
            }
            start = media.end();
        }
        addParagraphs(html.substring(start), spanFactory, parts);
        return parts;
    }

    private static void addParagraphs(String html, SpanFactory spanFactory, List<Object> parts) {
        for (String paragraph : BREAK.split(html)) {
            SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(paragraph));
            for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
                int spanStart = text.getSpanStart(span);
                int spanEnd = text.getSpanEnd(span);
                text.removeSpan(span);
                text.setSpan(spanFactory.createSpan(span.getURL()), spanStart, spanEnd,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Trimming the builder, not its string, keeps the spans; Character.isWhitespace does
            // not count a non-breaking space, so a paragraph holding only &nbsp; stays.
            int end = text.length();
            while (end > 0 && Character.isWhitespace(text.charAt(end - 1))) end--;
            int begin = 0;
            while (begin < end && Character.isWhitespace(text.charAt(begin))) begin++;
            // Paragraphs with nothing but white space are left out.
            if (begin < end) {
                parts.add(text.subSequence(begin, end));
            }
        }
    }

    private static String attr(String tag, String name) {
        Matcher m = Pattern.compile("\\b" + name + "\\s*=\\s*(\"([^\"]*)\"|'([^']*)'|([^\\s>]+))",
                Pattern.CASE_INSENSITIVE).matcher(tag);
        if (!m.find()) return null;
        // The value may be double-quoted, single-quoted or bare, and entities such as &amp; are
        // then decoded.
        String value = m.group(2) != null ? m.group(2) : m.group(3) != null ? m.group(3) : m.group(4);
        return Html.fromHtml(value).toString();
    }

    private static Integer intAttr(String tag, String name) {
        try {
            String value = attr(tag, name);
            // A value like "300px" or a bare "300/" fails to parse and gives null, as does a
            // missing attribute.
            return value == null ? null : Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
