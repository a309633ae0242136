/*
 * Lazily created single cache of decoded chat thumbnails, keyed by path and backed by
 * BitmapLruCache.
 */
package com.cn.galrivio.ehealth.util.chat;

import android.graphics.Bitmap;

/**
 * 聊天图片缩略图的内存缓存，按路径存取，最多占可用内存的八分之一
 */
public class EaseImageCache {

    private static EaseImageCache imageCache = null;

    private final BitmapLruCache cache;

    /**
     * The bound is maxMemory divided by 8. For example, a 256 MB heap (268435456) gives 33554432.
     */
    private EaseImageCache() {
        // in long first: a heap above 2 GB would overflow an int
        cache = new BitmapLruCache(this, (int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE));
    }

    public static synchronized EaseImageCache getInstance() {
        if (imageCache == null) {
            imageCache = new EaseImageCache();
        }
        return imageCache;
    }

    /**
     * 取缓存的图片，没有时返回 null
     */
    public Bitmap get(String key) {
        return cache.get(key);
    }

    public Bitmap put(String key, Bitmap value) {
        return cache.put(key, value);
    }
}
