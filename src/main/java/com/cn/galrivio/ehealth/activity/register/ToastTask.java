/*
 * Shows a message as a toast on ForgetActivity; the message must not be null, because toString is
 * called on it.
 */
package com.cn.galrivio.ehealth.activity.register;

import com.cn.galrivio.ehealth.util.MethodUtil;

final class ToastTask implements Runnable {
	final ForgetActivity activity;
	final Object message;

	ToastTask(ForgetActivity activity, Object message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public final void run() {
		MethodUtil.showToast(activity, this.message.toString());
	}
}
