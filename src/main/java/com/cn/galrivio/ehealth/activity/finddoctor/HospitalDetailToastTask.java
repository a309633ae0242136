/*
 * Runnable that shows the stored object's toString text as a toast on the hospital detail screen.
 */
package com.cn.galrivio.ehealth.activity.finddoctor;

import com.cn.galrivio.ehealth.util.MethodUtil;

final class HospitalDetailToastTask implements Runnable {
	final HospitalDetailActivity activity;
	final Object message;

	HospitalDetailToastTask(HospitalDetailActivity hospitalDetailActivity, Object o) {
		activity = hospitalDetailActivity;
		message = o;
	}

	@Override
	public void run() {
		// A null message would throw here.
		MethodUtil.showToast(activity, message.toString());
	}
}
