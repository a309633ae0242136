/*
 * Writes info and error lines to the Android log, turning the tag object into a string first.
 */
package com.cn.galrivio.ehealth.util;

import android.util.Log;

/**
 * 日志输出；tag 为字符串时直接使用，否则使用对象的类名
 */
public class CLog {

	private static String tagOf(Object tag) {
		if (tag == null) {
			return "EHealth";
		}
		if (tag instanceof String) {
			return (String) tag;
		}
		return tag.getClass().getSimpleName();
	}

	public static void info(Object tag, String msg) {
		// String.valueOf turns a null message into the text null.
		Log.i(tagOf(tag), String.valueOf(msg));
	}

	public static void error(Object tag, String msg) {
		Log.e(tagOf(tag), String.valueOf(msg));
	}
}
