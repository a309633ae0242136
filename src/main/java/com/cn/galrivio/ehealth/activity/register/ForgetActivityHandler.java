/*
 * Turns the what-codes posted by the password reset callbacks into UI actions on ForgetActivity.
 */
package com.cn.galrivio.ehealth.activity.register;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.StartActivity;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.util.SPUtil;

final class ForgetActivityHandler extends Handler {
	final ForgetActivity activity;

	ForgetActivityHandler(ForgetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		// 403 ends the session: the text is shown, the cached user and the login flag are cleared,
		// and StartActivity opens in place of this screen.
		case 403:
			String msgStr = (String) msg.obj;
			Toast.makeText(activity, msgStr, Toast.LENGTH_LONG).show();
			SPUtil.removeCache();
			SPUtil.saveUser(null);
			SPUtil.saveLogin(0);
			Intent i = new Intent(activity, StartActivity.class);
			activity.startActivity(i);
			activity.finish();
			break;
		// 10011 carries a JSON result whose resType picks the step in ForgetResultTask; 20001
		// carries text to show as a toast; 20002 shows the network error message.
		case 10011:
			activity.runOnUiThread(new ForgetResultTask(activity, msg.obj));
			break;
		case 20001:
			activity.runOnUiThread(new ToastTask(activity, msg.obj));
			break;
		case 20002:
			MethodUtil.showToast(activity, activity.getResources().getString(R.string.alert_network_error));
			break;
		}
		super.handleMessage(msg);
	}
}
