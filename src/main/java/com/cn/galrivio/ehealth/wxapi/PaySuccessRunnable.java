/*
 * Runs on the UI thread after a confirmed WeChat payment: it shows the success toasts, opens the
 * screen that matches the stored order type, and finishes the payment activity.
 */
package com.cn.galrivio.ehealth.wxapi;

import android.content.Intent;
import android.widget.Toast;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.MainActivity;
import com.cn.galrivio.ehealth.activity.set.MyAccountActivity;
import com.cn.galrivio.ehealth.util.MethodUtil;

final class PaySuccessRunnable implements Runnable {
	final WXPayEntryActivity activity;

	PaySuccessRunnable(WXPayEntryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(this.activity, "微信支付成功", Toast.LENGTH_SHORT).show();
		MethodUtil.showToast(this.activity,
				this.activity.getString(R.string.charge_success));
		Intent intent = new Intent(this.activity, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		// "0" returns to MainActivity at VIEWPOSITION 1 and clears the activities above it; "1"
		// opens MyAccountActivity; any other value opens nothing before finish.
		if (this.activity.orderType.equals("0")) {
			intent.putExtra("VIEWPOSITION", 1);
			this.activity.startActivity(intent);
		}
		if (this.activity.orderType.equals("1")) {
			Intent frommessage = new Intent(this.activity,
					MyAccountActivity.class);
			this.activity.startActivity(frommessage);
		}

		this.activity.finish();
	}
}
