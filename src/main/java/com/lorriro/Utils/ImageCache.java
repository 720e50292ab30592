/*
 * Keeps bitmaps in one process-wide LruCache keyed by URL, sized in kilobytes to an eighth of the
 * maximum heap. initialize must run before get, which reads the cache without a null check. Until
 * then put does nothing, and afterwards it never replaces an existing entry.
 */
package com.lorriro.Utils;

import android.graphics.Bitmap;
import android.util.LruCache;

public class ImageCache {

    private static ImageCache instance;

    // LruCache
    private android.util.LruCache<String, Bitmap> cache;

    /**
     * Returns single class instance
     */
    public static ImageCache getInstance() {
        if (instance == null)
            instance = new ImageCache();
        return instance;
    }

    public void put(String url, Bitmap bmp) {
        if (cache != null && cache.get(url) == null) {
            cache.put(url, bmp);
        }
    }

    public Bitmap get(String url) {
        if (url != null) {
            return cache.get(url);
        }
        return null;
    }

    public void initialize() {
        // With a 256 MB heap limit this gives 262144 KB / 8 = 32768 KB.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
        String cacheSizeMessage = "initializeCache: cacheSize >> " + cacheSize;
        cache = new LruCache<String, Bitmap>(cacheSize) {

            @Override
            protected int sizeOf(String key, Bitmap value) {
                // This returns kilobytes to match the cache size; a 1000x1000 bitmap with
                // 4000-byte rows counts as 3906.
                return value.getRowBytes() * value.getHeight() / 1024;
            }
        };
    }
}
