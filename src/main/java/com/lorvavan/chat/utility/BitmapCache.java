package com.lorvavan.chat.utility;

import android.util.LruCache;

/**
 * Bitmaps handed from one screen to the next in memory (a captured photo is too large for an
 * intent extra). Holds a few entries, keyed by name.
 */
public final class BitmapCache {
    private static final BitmapCache INSTANCE = new BitmapCache();

    public final LruCache<String, Object> cache = new LruCache<>(4);

    private BitmapCache() {
    }

    public static BitmapCache getInstance() {
        return INSTANCE;
    }
}
