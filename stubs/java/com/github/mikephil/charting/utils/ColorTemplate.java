// Stands in for MPAndroidChart's ColorTemplate (com.github.mikephil.charting), which no registry
// serves: the colour sets the app names. The colours are picked here: distinct, and dark enough for
// white value text.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    public static final int[] MATERIAL_COLORS = {
            Color.rgb(0x1E, 0x88, 0xE5), Color.rgb(0xE5, 0x39, 0x35), Color.rgb(0x43, 0xA0, 0x47), Color.rgb(0x8E, 0x24, 0xAA)
    };
    public static final int[] PASTEL_COLORS = {
            Color.rgb(0x5C, 0x6B, 0xC0), Color.rgb(0xD8, 0x6A, 0x6A), Color.rgb(0x4D, 0xA6, 0x8F), Color.rgb(0xB0, 0x80, 0x3A), Color.rgb(0x8A, 0x6F, 0xB5)
    };
    public static final int[] JOYFUL_COLORS = {
            Color.rgb(0xD8, 0x1B, 0x60), Color.rgb(0xF5, 0x7C, 0x00), Color.rgb(0x00, 0x89, 0x7B), Color.rgb(0x39, 0x49, 0xAB), Color.rgb(0x7C, 0xB3, 0x42)
    };
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(0x00, 0x79, 0x6B), Color.rgb(0xEF, 0x6C, 0x00), Color.rgb(0x6A, 0x1B, 0x9A), Color.rgb(0xC6, 0x28, 0x28), Color.rgb(0x15, 0x65, 0xC0)
    };
}
