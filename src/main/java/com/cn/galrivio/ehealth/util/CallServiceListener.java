/*
 * Opens the dialer with the stored number on each click; ACTION_DIAL only fills in the number, so
 * no call permission is needed and the user places the call.
 */
package com.cn.galrivio.ehealth.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 拨打客服电话：打开拨号界面并填入号码
 */
public class CallServiceListener implements View.OnClickListener {

	private final String phone;
	private final Activity activity;

	public CallServiceListener(String phone, Activity activity) {
		this.phone = phone;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
		activity.startActivity(intent);
	}
}
