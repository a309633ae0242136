/*
 * Watches a payment WebView for the gateway's return address and closes the hosting activity with
 * the outcome. Both shouldOverrideUrlLoading and onPageStarted pass each URL to checkPayResult.
 * That method looks for a respCode or trade_status query parameter. When it finds one, it sets the
 * activity result with ORDER_TYPE attached and finishes the activity.
 */
package com.cn.galrivio.ehealth.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页支付（actType 1 支付宝网页，3 银行卡）。支付网关跳回的地址带有结果参数：
 * respCode=00 或 trade_status=TRADE_SUCCESS 为成功，页面以 RESULT_OK 结束；
 * 其他 respCode / trade_status 为失败，页面以 RESULT_CANCELED 结束。结果 Intent 带 ORDER_TYPE。
 */
public class EHealthPayWebViewClient extends WebViewClient {

	private final Activity activity;
	private final int actType;
	private final String orderType;

	public EHealthPayWebViewClient(Activity activity, int actType, String orderType) {
		this.activity = activity;
		this.actType = actType;
		this.orderType = orderType;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true when a result was found stops the WebView from loading the return page.
		// Any other address is left to load normally.
		return checkPayResult(url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		// Also checked here because a page loaded directly with loadUrl does not pass through
		// shouldOverrideUrlLoading.
		checkPayResult(url);
	}

	/**
	 * 地址带支付结果时结束页面并返回结果
	 */
	private boolean checkPayResult(String url) {
		// The isFinishing test matters after the first match finishes the activity: later calls
		// from either callback then return false, so the result is set only once.
		if (url == null || activity.isFinishing() || !(url.startsWith("http://") || url.startsWith("https://"))) {
			return false;
		}
		Uri uri = Uri.parse(url);
		String respCode = uri.getQueryParameter("respCode");
		String tradeStatus = uri.getQueryParameter("trade_status");
		if (respCode == null && tradeStatus == null) {
			return false;
		}
		// For example, respCode=05 gives paid false and RESULT_CANCELED. A trade_status of
		// TRADE_SUCCESS with no respCode gives paid true.
		boolean paid = "00".equals(respCode) || "TRADE_SUCCESS".equals(tradeStatus);
		CLog.info("EHealthPayWebViewClient", "actType " + actType + " pay result " + paid);
		Intent data = new Intent();
		data.putExtra("ORDER_TYPE", orderType);
		activity.setResult(paid ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
		activity.finish();
		return true;
	}
}
