/*
 * Main-thread handler for WebViewActivity that switches on msg.what. Every message first cancels
 * the progress dialog. 403 toasts the text in msg.obj and returns to StartActivity, 20002 shows a
 * network error, 20001 shows msg.obj through showMessage, and other codes only reach the
 * superclass.
 */
package com.cn.galrivio.ehealth.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;
import com.yunmall.ymsdk.widget.YmProgressLoading;

final class WebViewHandler extends Handler {

	final WebViewActivity activity;
	
	WebViewHandler(WebViewActivity activity){
		this.activity = activity;
	}

	@SuppressWarnings("deprecation")
	@Override
	public final void handleMessage(android.os.Message msg) {
		ProgressDialog.cancel();
		switch (msg.what) {
		case 403:
			// msg.obj must be a String for 403, or the cast throws ClassCastException.
			String notes = (String) msg.obj;
			Toast.makeText(activity, notes, Toast.LENGTH_LONG).show();
			Intent intent = new Intent(activity, StartActivity.class);
			activity.startActivity(intent);
			activity.finish();
			break;
		case 20002:
			MethodUtil.showToast(activity, activity.getResources().getString(R.string.network_anomalies_relink));
			YmProgressLoading.close();
			break;
		case 20001:
			activity.showMessage(msg.obj);
			YmProgressLoading.close();
			break;
		default:
		}
		super.handleMessage(msg);
	}
}
