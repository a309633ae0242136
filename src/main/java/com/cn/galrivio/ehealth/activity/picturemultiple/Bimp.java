/*
 * Downsamples a photo file by a power of two until both sides fit within 1000 pixels. It also
 * holds the static list of selected images that the album's confirm button fills.
 */
package com.cn.galrivio.ehealth.activity.picturemultiple;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

public class Bimp {
	public static int max = 0;

	/**
	 * ConfirmClickListener clears this list, then replaces it with a clone of the album selection
	 * when that selection is non-empty.
	 */
	public static ArrayList<ImageItem> tempSelectBitmap = new ArrayList<ImageItem>(); // 选择的图片的临时列表

	/*
	 * 照相图片处理
	 */
	public static Bitmap revitionImageSize(String path) throws IOException {
		BufferedInputStream in = new BufferedInputStream(new FileInputStream(
				new File(path)));
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(in, null, options);
		in.close();
		int i = 0;
		Bitmap bitmap = null;
		// Looks for the smallest i at which both sides shifted right by i are at most 1000. For
		// example, 3000x2000 stops at i = 2 with inSampleSize 4, about 750x500, and a fresh stream
		// is opened because the bounds pass consumed the first.
		while (true) {
			if ((options.outWidth >> i <= 1000)
					&& (options.outHeight >> i <= 1000)) {
				in = new BufferedInputStream(
						new FileInputStream(new File(path)));
				options.inSampleSize = (int) Math.pow(2.0D, i);
				options.inJustDecodeBounds = false;
				try {
					bitmap = BitmapFactory.decodeStream(in, null, options);
				} finally {
					in.close();
				}
				break;
			}
			i += 1;
		}
		return bitmap;
	}
}
