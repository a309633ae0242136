/*
 * Keeps ordinary web links inside the app's WebView and hands every other scheme to the system. A
 * tel: link opens the dialer with the number filled in; any other scheme goes out as ACTION_VIEW.
 */
package com.cn.galrivio.ehealth.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 应用内网页：http(s) 链接留在当前 WebView 中打开，电话、邮件等其他链接交给系统处理。
 * type：0 医生/服务页面，1 我的预约，5 资讯详情。
 */
public class EHealthWebViewClient extends WebViewClient {

	private final Activity activity;
	private final int type;

	public EHealthWebViewClient(Activity activity, int type) {
		this.activity = activity;
		this.type = type;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
			return false;
		}
		try {
			Intent intent = new Intent(url.startsWith("tel:") ? Intent.ACTION_DIAL : Intent.ACTION_VIEW, Uri.parse(url));
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			CLog.error("EHealthWebViewClient", "no app for " + url);
		}
		// Returns true even when no app took the link, so the WebView never tries to load a scheme
		// it cannot show.
		return true;
	}
}
