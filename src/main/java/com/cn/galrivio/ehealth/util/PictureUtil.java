/*
 * Holds the server base address used as a prefix for relative image paths. It also opens the image
 * pager at a chosen position and reports whether external storage is mounted.
 */
package com.cn.galrivio.ehealth.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.cn.galrivio.ehealth.activity.lookimageview.ImagePagerActivity;
import com.cn.galrivio.ehealth.request.HttpApiBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片相关：服务器地址前缀、大图浏览、存储卡检查
 */
public class PictureUtil {

	/** 服务器根地址（不带结尾的 /），接在图片等相对路径之前 */
	public static String UrlHead = HttpApiBase.getBaseUrl().replaceAll("/+$", "");

	/**
	 * 打开图片浏览页，从第 index 张开始
	 */
	public static void imageBrower(Context context, int index, List<String> urls) {
		Intent intent = new Intent(context, ImagePagerActivity.class);
		// Copied into an ArrayList because the extra must be of that type, whatever List the
		// caller passes.
		intent.putStringArrayListExtra(ImagePagerActivity.EXTRA_IMAGE_URLS, new ArrayList<String>(urls));
		intent.putExtra(ImagePagerActivity.EXTRA_IMAGE_INDEX, index);
		// Starting an activity from a non-activity context, such as the application, requires a
		// new task.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	/**
	 * 存储卡是否可用
	 */
	public static boolean isExitsSdcard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
