/*
 * Main-thread handler for the hospital detail screen that dismisses the progress dialog and then
 * acts on the message code.
 */
package com.cn.galrivio.ehealth.activity.finddoctor;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.StartActivity;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.util.SPUtil;
import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;

final class HospitalDetailHandler extends Handler {
	final HospitalDetailActivity activity;

	HospitalDetailHandler(HospitalDetailActivity hospitalDetailActivity) {
		super();
		activity = hospitalDetailActivity;
	}

	@Override
	public final void handleMessage(Message message) {
		// Runs before the switch, so the dialog closes for every message, including codes the
		// switch does not handle.
		ProgressDialog.cancel();
		switch (message.what) {
		// The reply object goes to the activity's static postResult.
		case 20001:
			HospitalDetailActivity.postResult(activity, message.obj);
			break;
		case 403:
			// obj must be a String here, or the cast throws.
			String msg = (String) message.obj;
			Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
			// Clears the cached data, the saved user and the login flag before opening
			// StartActivity, then finishes this screen.
			SPUtil.removeCache();
			SPUtil.saveUser(null);
			SPUtil.saveLogin(0);
			Intent intent = new Intent(activity, StartActivity.class);
			activity.startActivity(intent);
			activity.finish();
			break;
		case 20002:
			// Shows the no_network string as a toast.
			MethodUtil.showToast(activity,
					activity.getResources().getString(R.string.no_network));
			break;
		default:
		}
		super.handleMessage(message);
	}
}
