/*
 * Response callback for the server-side WeChat payment confirmation. It turns both outcomes into
 * messages on the activity's handler, and WXPayHandler acts on them.
 */
package com.cn.galrivio.ehealth.wxapi;

import com.cn.galrivio.ehealth.net.IJSONResponseCallback;
import com.cn.galrivio.ehealth.util.MethodUtil;

import org.json.JSONObject;

final class PaySuccessCallback implements IJSONResponseCallback {
	final WXPayEntryActivity activity;

	PaySuccessCallback(WXPayEntryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleError(int error) {
		// The error code is dropped; message 20002 sends WXPayHandler to showFailure.
		this.activity.handler.sendEmptyMessage(20002);
	}

	@Override
	public final void handleResponse(JSONObject jsonResponse) {
		MethodUtil.SetMessageToSend(jsonResponse, this.activity.handler, 0,
				1411);
	}
}
