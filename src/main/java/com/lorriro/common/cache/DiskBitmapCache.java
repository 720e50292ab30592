package com.lorriro.common.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.volley.Cache;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * The image cache of the app's Volley ImageLoader: bitmaps kept as PNG entries in a disk cache
 * of the given size under the given folder.
 */
public class DiskBitmapCache extends DiskBasedCache implements ImageLoader.ImageCache {

    public DiskBitmapCache(File rootDirectory, int maxCacheSizeInBytes) {
        super(rootDirectory, maxCacheSizeInBytes);
        initialize();
    }

    @Override
    public Bitmap getBitmap(String url) {
        Cache.Entry entry = get(url);
        if (entry == null || entry.data == null) {
            return null;
        }
        return BitmapFactory.decodeByteArray(entry.data, 0, entry.data.length);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        Cache.Entry entry = new Cache.Entry();
        entry.data = out.toByteArray();
        put(url, entry);
    }
}
