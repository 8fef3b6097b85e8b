/*
 * Keeps each typeface loaded from the app's assets in a static map keyed by asset path. A font
 * file is read only the first time it is asked for, and the context is used only for that first
 * load.
 */
package com.norrano.app.utilities;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class FontCache {

    private static final HashMap<String, Typeface> fontCache = new HashMap<>();

    public static Typeface getTypeface(String fontName, Context context) {
        Typeface typeface = fontCache.get(fontName);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), fontName);
            fontCache.put(fontName, typeface);
        }
        return typeface;
    }
}
