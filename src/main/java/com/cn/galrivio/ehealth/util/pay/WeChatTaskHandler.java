/*
 * Moves message 1400 from PayWeChatTask onto the activity's UI thread as a WeChatResultRunnable;
 * other codes are ignored.
 */
package com.cn.galrivio.ehealth.util.pay;

import android.os.Handler;
import android.os.Message;

final class WeChatTaskHandler extends Handler {
	final PayWeChatTask task;

	WeChatTaskHandler(PayWeChatTask task) {
		super();
		this.task = task;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1400:
			task.mTarget.get().runOnUiThread(new WeChatResultRunnable(task, msg.obj));
			break;
		}
	}

}
