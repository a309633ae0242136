/*
 * Handles the reply to a send-code request from RegisterActivity: it tags the reply with the phone
 * and code that were sent and forwards it to the activity's handler.
 */
package com.cn.galrivio.ehealth.activity.register;

import com.cn.galrivio.ehealth.net.IJSONResponseCallback;
import com.cn.galrivio.ehealth.util.MethodUtil;

import org.json.JSONObject;

final class SendCodeCallback implements IJSONResponseCallback {
	final RegisterActivity activity;
	final String phoneNumber;
	final int code;

	SendCodeCallback(RegisterActivity activity, String phoneNumber, int code) {
		this.activity = activity;
		this.phoneNumber = phoneNumber;
		this.code = code;
	}

	@Override
	public final void handleError(int code) {
		// Any failure becomes message 20002, whatever the code.
		activity.handler.sendEmptyMessage(20002);
	}

	@Override
	public final void handleResponse(JSONObject jo) {
		try {
			// For example, the phone 13800000000 and the code 123456 give "13800000000+123456",
			// the form that checkCode splits.
			jo.put("PHONENUM", this.phoneNumber + "+" + String.valueOf(this.code));
		} catch (Exception e) {
			e.printStackTrace();
		}
		MethodUtil.SetMessageToSend(jo, activity.handler, 0, 10011);
	}
}
