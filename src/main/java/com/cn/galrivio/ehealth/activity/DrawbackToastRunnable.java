/*
 * Runnable that shows the text of the object it carries as a toast over DrawbackActivity.
 */
package com.cn.galrivio.ehealth.activity;

import com.cn.galrivio.ehealth.util.MethodUtil;

final class DrawbackToastRunnable implements Runnable {

	final DrawbackActivity activity;
	final Object message;

	DrawbackToastRunnable(DrawbackActivity drawbackactivity, Object obj) {
		super();
		activity = drawbackactivity;
		message = obj;
	}

	public final void run() {
		// message must be non-null, because toString on null throws NullPointerException.
		MethodUtil.showToast(activity, message.toString());
	}
}
