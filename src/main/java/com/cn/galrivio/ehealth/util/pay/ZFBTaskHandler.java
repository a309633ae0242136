/*
 * Routes PayZFBTask messages: 1400 opens the payment page with text from the JSON response, 20001
 * runs ZFBResultRunnable on the UI thread, and 20002 opens the error page.
 */
package com.cn.galrivio.ehealth.util.pay;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

final class ZFBTaskHandler extends Handler {
	final PayZFBTask task;

	ZFBTaskHandler(PayZFBTask task) {
		super();
		this.task = task;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1400: {
			// optString returns an empty string when the key is missing.
			String html = ((JSONObject) msg.obj).optString("");
			task.jumpToWebPayView(task.mTarget.get(), html, task.payNo, task.requestCode);
			break;
		}
		case 20001:
			task.mTarget.get().runOnUiThread(new ZFBResultRunnable(task, msg.obj));
			break;
		case 20002:
			task.onDateReadyForGetHtmlIsError();
			break;
		}
	}
}
