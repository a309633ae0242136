/*
 * Base activity giving each screen a long-toast helper and a whitespace collapser.
 */
package com.cn.galrivio.ehealth.activity;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

/**
 * 应用中各页面的基类
 */
public class BaseActivity extends FragmentActivity {

	/**
	 * 长时间显示提示
	 */
	public static void showLongToast(Activity activity, String msg) {
		Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
	}

	/**
	 * 把连续的空白（空格、制表符、换行、全角空格）合并为一个空格
	 */
	public String removeBlankString(String str) {
		if (str == null) {
			return null;
		}
		return str.replaceAll("[\\s\u3000]+", " ");
	}
}
