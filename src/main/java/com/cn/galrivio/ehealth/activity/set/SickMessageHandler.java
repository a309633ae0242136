/*
 * Routes messages from the sick-record network callbacks to MySickActivity on the handler's
 * thread: 10011 to postSickResponse, 20001 to postFailure, 10015 to postCompressedPhoto. 20002
 * closes the progress dialog and shows a network error toast. 403 clears the stored session and
 * restarts at StartActivity.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.StartActivity;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.util.SPUtil;
import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;

final class SickMessageHandler extends Handler {
    
	SickMessageHandler(MySickActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		String lMessage;
		switch (msg.what) {
		case 10011:
			MySickActivity.postSickResponse(activity, msg.obj);
			break;
		case 20001:
			MySickActivity.postFailure(activity, msg.obj);
			break;
		case 20002:
			ProgressDialog.cancel();
			MethodUtil.showToast(activity, activity.getResources().getString(R.string.network_error_relink));
			break;
		case 403: // session过期
			// A 403 message must carry a String, or the cast fails.
			lMessage = (String) msg.obj;
			Toast.makeText(activity, lMessage, Toast.LENGTH_LONG).show();
			// Cache, saved user and login flag are cleared before the screen is replaced.
			SPUtil.removeCache();
			SPUtil.saveUser(null);
			SPUtil.saveLogin(0);
			Intent localIntent = new Intent(activity, StartActivity.class);
			activity.startActivity(localIntent);
			activity.finish();// 销毁此activity
			break;
		case 10015:
			MySickActivity.postCompressedPhoto(activity, msg.obj);
		default:
			break;
		}
		super.handleMessage(msg);
	}

	final MySickActivity activity;
}
