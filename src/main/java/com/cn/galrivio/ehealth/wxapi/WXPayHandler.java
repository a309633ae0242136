/*
 * Maps the outcome codes posted to the activity's handler to success, failure or redirect
 * handling; any other code is ignored.
 */
package com.cn.galrivio.ehealth.wxapi;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cn.galrivio.ehealth.activity.StartActivity;

final class WXPayHandler extends Handler {
	final WXPayEntryActivity activity;

	WXPayHandler(WXPayEntryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1411:
			// runOnUiThread runs the runnable at once when already on the UI thread, and otherwise
			// posts it.
			activity.runOnUiThread(new PaySuccessRunnable(activity));
			return;
		case 20001:
		case 20002:
			this.activity.showFailure();
			return;
		case 403:
			// msg.obj must be a String here, or the cast throws.
			String content = (String) msg.obj;
			Toast.makeText(activity, content, Toast.LENGTH_LONG).show();
			Intent platform = new Intent(activity, StartActivity.class);
			activity.startActivity(platform);
			activity.finish();
			return;
		}
	}
}
