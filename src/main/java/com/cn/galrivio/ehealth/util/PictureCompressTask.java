/*
 * Background job that turns a photo into a smaller, upright copy. doInBackground resolves a file
 * path, decodes the image at a reduced sample size, rotates it by the picture's recorded
 * orientation and saves it. onPostExecute then delivers the saved path, or null, to the handler on
 * the main thread.
 */
package com.cn.galrivio.ehealth.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;

/**
 * 在后台按文件路径（为空时按 uri）读取照片，缩小、按拍摄方向旋转后保存到缓存目录，
 * 完成后向 handler 发送消息 what，obj 为保存的路径（失败时为 null）
 */
public class PictureCompressTask extends AsyncTask<String, Void, String> {

	/** 缩小后的目标尺寸 */
	private static final int REQ_WIDTH = 480;
	private static final int REQ_HEIGHT = 800;

	private final Activity activity;
	private final Uri uri;
	private final int what;
	private final Handler handler;

	public PictureCompressTask(Activity activity, Uri uri, int what, Handler handler) {
		this.activity = activity;
		this.uri = uri;
		this.what = what;
		this.handler = handler;
	}

	@Override
	protected String doInBackground(String... paths) {
		// A missing or empty path argument falls back to resolving the uri given at construction.
		String path = paths != null && paths.length > 0 ? paths[0] : null;
		if (path == null || path.length() == 0) {
			path = MethodUtil.getRealFilePath(activity, uri);
		}
		if (path == null) {
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the image size, without allocating pixels, so the sample size
		// can be chosen before the real decode.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		// Clamped so that a computed value below 1 still decodes at full size.
		options.inSampleSize = Math.max(1, MethodUtil.calculateInSampleSize(options, REQ_WIDTH, REQ_HEIGHT));
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap == null) {
			return null;
		}
		return MethodUtil.rotateAndSaveBitmap(bitmap, MethodUtil.readPictureDegree(path));
	}

	@Override
	protected void onPostExecute(String path) {
		handler.obtainMessage(what, path).sendToTarget();
	}
}
