/*
 * Shows thumbnails in ImageViews through a soft-reference memory cache. displayBmp serves a cached
 * bitmap at once; otherwise it blanks the view and starts a ThumbnailLoader thread, which decodes
 * the image, stores it with put and posts the result through handler. Entries may vanish under
 * memory pressure, and the next request then reloads them.
 */
package com.cn.galrivio.ehealth.activity.picturemultiple;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class BitmapCache extends Activity {
	public Handler handler = null;
	public final String TAG = getClass().getSimpleName();

	/**
	 * 软引用的好处：只要是系统内存不足就可以回收，十分方便。ThumbnailLoader 在自己的线程里写入，所以是同步的 Map
	 */
	private Map<String, SoftReference<Bitmap>> softRefs = Collections.synchronizedMap(new HashMap<String, SoftReference<Bitmap>>());

	public BitmapCache() {
		super();
		// A Handler made with no looper argument binds to the constructing thread, so
		// ImageCallback results posted by the loader run on that thread, normally the UI thread.
		handler = new Handler();
	}

	/**
	 * 更新显示图片
	 * @param view
	 * @param filePath	要显示的图片的本地完整路径
	 * @param sourcePath	图片的系统标识
	 * @param callback
	 */
	public void displayBmp(ImageView view, String filePath, String sourcePath, ImageCallback callback) {
		if (TextUtils.isEmpty(filePath) && TextUtils.isEmpty(sourcePath))
			return;

		// filePath wins over sourcePath as the key, and fromFile tells the loader which source to
		// decode first.
		String cacheKey = "";
		boolean fromFile = true;

		if (!TextUtils.isEmpty(filePath)) {
			cacheKey = filePath;
			fromFile = true;
		} else if (!TextUtils.isEmpty(sourcePath)) {
			cacheKey = sourcePath;
			fromFile = false;
		} else {
			return;
		}

		Bitmap bitmap = null;
		// A key whose bitmap was already collected falls through to the reload below.
		if (softRefs.containsKey(cacheKey)) {
			SoftReference<Bitmap> sref = softRefs.get(cacheKey);
			bitmap = sref.get();

			if (bitmap != null) {
				if (callback != null) {
					callback.imageLoad(view, bitmap, sourcePath);
				}
				view.setImageBitmap(bitmap);
				return;
			}
		}

		view.setImageBitmap(null); // 会先将显示图片清空
		new ThumbnailLoader(this, fromFile, filePath, sourcePath, cacheKey, callback, view).start();
	}

	/**
	 * Empty keys and null bitmaps are skipped, so a failed load is not cached and is tried again
	 * on the next request.
	 */
	public void put(String path, Bitmap bmp) {
		if (!TextUtils.isEmpty(path) && bmp != null) {
			softRefs.put(path, new SoftReference<Bitmap>(bmp));
		}
	}

	public Bitmap revitionImageSize(String path) throws IOException {
		BufferedInputStream in = new BufferedInputStream(new FileInputStream(new File(path)));
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
		in.close();
		int i = 0;

		while (true) {
			// Uses the same halving search as Bimp but with a 256 limit. For example, 3000x2000
			// stops at i = 4 with inSampleSize 16, about 187x125.
			if ((options.outWidth >> i <= 256) && (options.outHeight >> i <= 256)) {
				in = new BufferedInputStream(new FileInputStream(new File(path)));

				options.inSampleSize = (int) Math.pow(2.0D, i);
				options.inJustDecodeBounds = false;

				bitmap = BitmapFactory.decodeStream(in, null, options);
				in.close();

				break;
			}
			i += 1;
		}

		return bitmap;
	}

	/**
	 * 回调接口
	 *
	 */
	public interface ImageCallback {
		/**
		 * The loader path and the cache-hit path in displayBmp both pass sourcePath as params[0].
		 */
		public void imageLoad(ImageView imageView, Bitmap bitmap, Object... params);
	}
}
