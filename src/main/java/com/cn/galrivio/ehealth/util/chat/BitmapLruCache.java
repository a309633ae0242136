/*
 * An LruCache of Bitmaps whose size limit is counted in bytes rather than entries, with a
 * reference to an EaseImageCache.
 */
package com.cn.galrivio.ehealth.util.chat;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

final class BitmapLruCache extends LruCache<Object, Bitmap> {
        final EaseImageCache imageCache;

        BitmapLruCache(EaseImageCache easeImageCache, int maxSize) {
            super(maxSize);
            this.imageCache = easeImageCache;
        }

        @Override
        protected final int sizeOf(Object key, Bitmap value) {
            // Each bitmap is weighed as row bytes times height, so maxSize must be a byte budget;
            // for example, a 100x100 ARGB_8888 bitmap counts as 400 × 100 = 40000.
            return value.getRowBytes() * value.getHeight();
        }
    }
