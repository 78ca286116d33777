package com.zalvidex.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads each font from the assets once. The Font* views name a font by its index in FONTS:
 * 0 regular, 1 bold, 2 the bold of an active button, 3 the regular of an inactive one.
 */
public final class TypefaceCache {

    private static final String[] FONTS = {
            "Quicksand-Regular.otf", "Quicksand-Bold.otf", "Quicksand-Bold.otf", "Quicksand-Regular.otf"
    };

    private static final Map<String, Typeface> cache = new HashMap<String, Typeface>();

    private TypefaceCache() {
    }

    /**
     * An index outside FONTS falls back to the regular font.
     */
    public static Typeface getTypeface(Context context, int font) {
        return getTypeface(context, FONTS[font >= 0 && font < FONTS.length ? font : 0]);
    }

    /**
     * The font is named by its file in the assets, e.g. "Quicksand-Bold.otf".
     */
    public static Typeface getTypeface(Context context, String name) {
        synchronized (cache) {
            Typeface typeface = cache.get(name);
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.getAssets(), name);
                cache.put(name, typeface);
            }
            return typeface;
        }
    }
}
