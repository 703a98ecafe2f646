/*
 * Caches typefaces loaded from font resources in a static map keyed by resource id. Each entry is
 * held through a `SoftReference`, so the garbage collector may drop it. A cleared or missing entry
 * triggers a fresh `ResourcesCompat.getFont` load, and the result replaces the entry.
 */
package com.lordaren.ktv.intonation.view;

import android.content.Context;
import android.graphics.Typeface;

import androidx.collection.ArrayMap;
import androidx.core.content.res.ResourcesCompat;

import java.lang.ref.SoftReference;

public class TypefaceCache {
    private static final ArrayMap<Integer, SoftReference<Typeface>> cache = new ArrayMap<>();

    public static Typeface loadFont(Context context, int res) {
        ArrayMap<Integer, SoftReference<Typeface>> cacheMap = cache;
        SoftReference<Typeface> softTypeface = cacheMap.get(res);
        if (softTypeface != null) {
            Typeface typeface = softTypeface.get();
            if (typeface != null) {
                return typeface;
            }
        }
        Typeface typeface = ResourcesCompat.getFont(context, res);
        // A failed load returns null and caches nothing, so the next call tries loading again.
        if (typeface == null) {
            return null;
        }
        cacheMap.put(res, new SoftReference<>(typeface));
        return typeface;
    }
}
