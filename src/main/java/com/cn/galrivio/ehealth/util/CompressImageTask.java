/*
 * Runs the save on an AsyncTask background thread and reports back on the main thread, where
 * onPostExecute sends the message.
 */
package com.cn.galrivio.ehealth.util;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;

/**
 * 在后台把图片压缩保存到缓存目录，完成后向 handler 发送消息 what，obj 为保存的路径（失败时为 null）
 */
public class CompressImageTask extends AsyncTask<Bitmap, Void, String> {

	private final int what;
	private final Handler handler;

	public CompressImageTask(int what, Handler handler) {
		this.what = what;
		this.handler = handler;
	}

	@Override
	protected String doInBackground(Bitmap... bitmaps) {
		// No bitmap gives a null result, which still reaches the handler, so receivers must handle
		// a null obj.
		if (bitmaps == null || bitmaps.length == 0 || bitmaps[0] == null) {
			return null;
		}
		return MethodUtil.rotateAndSaveBitmap(bitmaps[0], 0);
	}

	@Override
	protected void onPostExecute(String path) {
		handler.obtainMessage(what, path).sendToTarget();
	}
}
