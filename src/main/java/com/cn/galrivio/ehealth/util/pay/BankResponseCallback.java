/*
 * Network callback for the bank form request that forwards each outcome to PayBankTask's handler
 * as a message.
 */
package com.cn.galrivio.ehealth.util.pay;

import com.cn.galrivio.ehealth.net.IJSONResponseCallback;
import com.cn.galrivio.ehealth.util.MethodUtil;

import org.json.JSONObject;

/**
 * 在线支付获取Bank表单信息回调
 */
final class BankResponseCallback implements IJSONResponseCallback {
	final PayBankTask task;

	BankResponseCallback(PayBankTask task) {
		this.task = task;

	}

	@Override
	public final void handleError(int errorCode) {
		// 20002 makes BankTaskHandler open the error page.
		task.handler.sendEmptyMessage(20002);

	}

	@Override
	public final void handleResponse(JSONObject obj) {
		try {
			// Code 1400 selects the handler branch that reads msg.obj as a JSONObject; any
			// exception here is only printed.
			MethodUtil.SetMessageToSend(obj, task.handler, 0, 1400);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
