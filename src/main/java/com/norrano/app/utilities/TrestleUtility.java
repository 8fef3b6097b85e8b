/*
 * Wraps text in spans that set a given typeface and, optionally, a size, for places that take a
 * CharSequence but no font. The sized overload builds on the plain one and adds a size span over
 * the same range.
 */
package com.norrano.app.utilities;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.MetricAffectingSpan;

/**
 * Text for Snackbars and titles, set in the app's font.
 */
public class TrestleUtility {

    public static CharSequence getFormattedText(String text, Typeface typeface) {
        // Null text becomes an empty string, so the spans then cover zero characters.
        SpannableString formatted = new SpannableString(text == null ? "" : text);
        formatted.setSpan(new TypefaceSpan(typeface), 0, formatted.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return formatted;
    }

    public static CharSequence getFormattedText(String text, Typeface typeface, int textSizeSp) {
        // The cast holds because the first overload always returns a SpannableString.
        SpannableString formatted = (SpannableString) getFormattedText(text, typeface);
        // The true flag makes the size count in density-independent pixels.
        formatted.setSpan(new AbsoluteSizeSpan(textSizeSp, true), 0, formatted.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return formatted;
    }

    /**
     * As a MetricAffectingSpan it changes the font both when the text is measured and when it is
     * drawn, so line widths match what is shown. A null typeface leaves the paint's font as it
     * was.
     */
    private static class TypefaceSpan extends MetricAffectingSpan {
        private final Typeface typeface;

        TypefaceSpan(Typeface typeface) {
            this.typeface = typeface;
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            apply(paint);
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            apply(paint);
        }

        private void apply(Paint paint) {
            if (typeface != null) {
                paint.setTypeface(typeface);
            }
        }
    }
}
