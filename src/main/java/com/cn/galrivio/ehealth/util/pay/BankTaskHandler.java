/*
 * Routes bank payment messages to PayBankTask: 1400 opens the payment page with the returned form,
 * 20001 shows a result toast, and 20002 opens the error page.
 */
package com.cn.galrivio.ehealth.util.pay;

import android.os.Handler;
import android.os.Message;

import com.cn.galrivio.ehealth.util.CLog;

import org.json.JSONObject;

final class BankTaskHandler extends Handler {
	final PayBankTask task;

	BankTaskHandler(PayBankTask task) {
		// The no-argument constructor binds this handler to the looper of the thread that builds
		// PayBankTask.
		super();
		this.task = task;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		// 获取HTML表格成功后，调转进入浏览器展示页面展示
		case 1400:
			CLog.info("", "onDateReadyForGetHtml !!");
			// optString yields an empty string when html_form is absent.
			String html = ((JSONObject)msg.obj).optString("html_form");
			task.jumpToWebPayView(task.mTarget.get(), html, task.payNo, task.requestCode);
			break;
		case 20001:
			task.mTarget.get().runOnUiThread(new BankResultRunnable(task, msg.obj));
			break;
		case 20002:
			task.onDateReadyForGetHtmlIsError();
		}
	}
}
