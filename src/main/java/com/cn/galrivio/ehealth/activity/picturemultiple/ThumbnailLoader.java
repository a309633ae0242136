/*
 * Background thread that makes one thumbnail for BitmapCache and caches it under cacheKey. When a
 * callback exists, it posts ThumbnailPostRunnable to the cache's handler so the callback runs on
 * that handler's thread.
 */
package com.cn.galrivio.ehealth.activity.picturemultiple;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

final class ThumbnailLoader extends Thread {
	final BitmapCache cache;
	final boolean fromFile;
	final String filePath;
	final String sourcePath;
	final String cacheKey;
	final BitmapCache.ImageCallback callback;
	final ImageView view;
	Bitmap bitmap;

	ThumbnailLoader(BitmapCache cache, boolean fromFile, String filePath, String sourcePath, String cacheKey, BitmapCache.ImageCallback callback, ImageView view)
	{
		super();
		this.cache = cache;
		this.fromFile = fromFile;
		this.filePath = filePath;
		this.sourcePath = sourcePath;
		this.cacheKey = cacheKey;
		this.callback = callback;
		this.view = view;
	}

	@Override
	public final void run()
	{
		try
		{
			// A file path is decoded at full size; if that gives null, sourcePath is decoded with
			// the 256-pixel cap.
			if (fromFile) {
				bitmap = BitmapFactory.decodeFile(filePath);
				if (bitmap == null) {
					bitmap = cache.revitionImageSize(sourcePath);
				}
			} else {
				bitmap = cache.revitionImageSize(sourcePath);
			}
		}catch (Exception e){
			
		}

		// Any exception leaves bitmap null, which put skips, but the callback is still posted with
		// that null bitmap.
		cache.put(cacheKey, bitmap);
		if (callback != null) {
			cache.handler.post(new ThumbnailPostRunnable(this));
		}
	}
}
