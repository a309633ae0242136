/*
 * Forwards the form request's outcome to PayZFBTask's handler: errors become message 20002, and
 * responses go through MethodUtil.SetMessageToSend with code 1400.
 */
package com.cn.galrivio.ehealth.util.pay;

import com.cn.galrivio.ehealth.net.IJSONResponseCallback;
import com.cn.galrivio.ehealth.util.MethodUtil;

import org.json.JSONObject;

/**
 * 在线支付获取支付宝表单信息回调
 */
final class ZFBResponseCallback implements IJSONResponseCallback {
	final PayZFBTask task;

	ZFBResponseCallback(PayZFBTask task) {
		this.task = task;
	}

	@Override
	public final void handleError(int errorCode) {
		task.handler.sendEmptyMessage(20002);
	}

	@Override
	public final void handleResponse(JSONObject obj) {
		// Unlike the bank callback, nothing here catches an exception.
		MethodUtil.SetMessageToSend(obj, task.handler, 0, 1400);
	}

}
