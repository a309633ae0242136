/*
 * Turns a login JSON response into a Message for StartActivity's handler and adds the submitted
 * name and password on success.
 */
package com.cn.galrivio.ehealth.activity;

import android.os.Message;

import com.cn.galrivio.ehealth.net.IJSONResponseCallback;

import org.json.JSONObject;

final class LoginJsonCallback implements IJSONResponseCallback {
	final StartActivity activity;
	final String loginName;	
	final String loginPwd;
	LoginJsonCallback(StartActivity activity,String loginName,String loginPwd){
		this.loginName = loginName;
		this.loginPwd = loginPwd;
		this.activity = activity;
	}
	
	@Override
	public final void handleResponse(final JSONObject response) {
		try {
			int resultCode = response.optInt("code", -1);
			Message msg = new Message();
			// A code of 1 sends the whole response with the credentials added, under what 10011.
			// Any other code, including a missing one that defaults to -1, sends only the msg text
			// under 20001.
			if (resultCode == 1 ) {
				response.put("LOGIN_NAME", loginName);
				response.put("LOGIN_PWD", loginPwd);
				msg.obj = response;
				msg.what = 10011;
			} else {
				msg.obj = response.optString("msg");
				msg.what = 20001;
			}
			activity.handler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void handleError(int statusCode) {
		// Every HTTP error status is collapsed into what 20002 with no payload.
		activity.handler.sendEmptyMessage(20002);
	}
		
}
