/*
 * Applies one server result to ForgetActivity, with the result's resType choosing the step: a code
 * was sent, move on to password entry, log in with the new password, or save the login and open
 * the main screen. optInt returns 0 when resType is missing, so such a result is handled as a sent
 * code.
 */
package com.cn.galrivio.ehealth.activity.register;

import android.app.Activity;
import android.content.Intent;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.MainActivity;
import com.cn.galrivio.ehealth.bean.Member;
import com.cn.galrivio.ehealth.service.AuthManager;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.util.SPUtil;
import com.cn.galrivio.ehealth.util.chat.HXUtils;

import org.json.JSONObject;

final class ForgetResultTask implements Runnable {
	final ForgetActivity activity;
	final Object data;

	ForgetResultTask(ForgetActivity activity, Object data) {
		this.activity = activity;
		this.data = data;
	}

	@Override
	public final void run() {
		JSONObject result = (JSONObject) this.data;
		switch (result.optInt("resType")) {
		case 0:
			if (result != null) {
				String phoneNumber = result.optString("PHONENUM");
				// PHONENUM holds "phone+code", which checkCode later splits to check the typed
				// code and phone.
				this.activity.reSendTextView.setTag(phoneNumber);
			}
			MethodUtil.showToast(activity, activity.getResources().getString(R.string.alert_code_send));
			activity.codeEText.requestFocus();
			break;
		case 1:
			activity.mode = 1;
			activity.refreshLayout();
			break;
		case 2:
			String phoneNum = activity.phoneEText.getText().toString();
			String pwd = activity.pwdEText.getText().toString().trim();
			// Logs in with the phone as typed and the trimmed new password;
			// ForgetStepThreeCallback receives the reply.
			new AuthManager().login(phoneNum, pwd, new ForgetStepThreeCallback(activity), activity, false);
			break;
		case 3:
			String username = activity.phoneEText.getText().toString();
			activity.pwdEText.getText().toString();
			JSONObject jo = (JSONObject) this.data;
			jo.optString("RONG_YUN_TOKEN");
			// Builds the member from the result's "member" object, stores it in the application
			// and in the preferences, resets the chat session and records login name, auto-login
			// and member id through MethodUtil.
			Member member = new Member(jo.optJSONObject("member"));
			((EHealthApplication) activity.getApplication()).setMember(member);
			SPUtil.saveUser(MethodUtil.getUserInfoData(member));
			SPUtil.saveLogin(1);
			HXUtils.logout(); // 重置环信聊天
			MethodUtil.getOrSaveDataToSQLLite(activity, "pref_is_login_name", username, 1, "", "");
			MethodUtil.getOrSaveDataToSQLLite(activity, "pref_is_autologin", true, 1, true, true);
			MethodUtil.getOrSaveDataToSQLLite(activity, "pref_login_memberid", member.member_id, 1, "", "");
			Intent intent = new Intent(activity, MainActivity.class);
			intent.putExtra("RONGYUNTOKEN", "");
			activity.startActivity(intent);
			// RESULT_OK tells the caller the flow ended signed in before this screen closes.
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
			break;
		}
	}
}
