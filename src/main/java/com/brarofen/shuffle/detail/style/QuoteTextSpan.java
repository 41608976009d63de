/*
 * A text style span that adds its style to the paint's existing typeface and greys the text,
 * applied both when drawing and when measuring.
 */
package com.brarofen.shuffle.detail.style;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.StyleSpan;

public class QuoteTextSpan extends StyleSpan {
    public QuoteTextSpan(int style) {
        super(style);
    }

    @Override
    public int getSpanTypeId() {
        // Returns a fixed type id in place of StyleSpan's own.
        return 7;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyStyle(ds, getStyle());
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyStyle(paint, getStyle());
    }

    private static void applyStyle(Paint paint, int style) {
        Typeface tf = paint.getTypeface();
        int oldStyle;

        if (tf == null) {
            oldStyle = 0;
        } else {
            oldStyle = tf.getStyle();
        }

        // Styles are OR'ed, so adding bold to italic text asks for bold italic; a null typeface
        // counts as normal (0).
        int want = oldStyle | style;

        if (tf == null) {
            tf = Typeface.defaultFromStyle(want);
        } else {
            tf = Typeface.create(tf, want);
        }

        // Style bits the chosen typeface can't supply are faked: e.g. wanting BOLD|ITALIC from a
        // font that only offers BOLD leaves ITALIC, so the text is skewed by -0.25.
        int fake = want & ~tf.getStyle();

        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }

        // The grey is fixed and applied whatever style the span carries.
        paint.setColor(0xFF9C9C9C);
        paint.setTypeface(tf);
    }
}
