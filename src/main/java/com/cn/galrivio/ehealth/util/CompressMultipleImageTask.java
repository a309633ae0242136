/*
 * One task handles one image; the message's arg1 carries imagesNum so the handler can match each
 * path to its image whatever the order of arrival, and arg2 is always 0.
 */
package com.cn.galrivio.ehealth.util;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;

import com.cn.galrivio.ehealth.util.secret.Base64;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 多张图片中的一张：压缩保存到缓存目录，完成后向 handler 发送消息 what，
 * obj 为保存的路径（失败时为 null），arg1 为这张图片的序号 imagesNum
 */
public class CompressMultipleImageTask extends AsyncTask<Bitmap, Void, String> {

	private final int imagesNum;
	private final int what;
	private final Handler handler;

	public CompressMultipleImageTask(int imagesNum, int what, Handler handler) {
		this.imagesNum = imagesNum;
		this.what = what;
		this.handler = handler;
	}

	@Override
	protected String doInBackground(Bitmap... bitmaps) {
		if (bitmaps == null || bitmaps.length == 0 || bitmaps[0] == null) {
			return null;
		}
		// 同一秒内压缩多张，文件名加上序号以免互相覆盖
		String name = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_" + imagesNum;
		return MethodUtil.saveBitmapToCache(bitmaps[0], Base64.encode(name.getBytes()));
	}

	@Override
	protected void onPostExecute(String path) {
		handler.obtainMessage(what, imagesNum, 0, path).sendToTarget();
	}
}
