/*
 * Runnable that closes the shared progress dialog and shows the text of result as a toast, on
 * whatever the given PayZFBTask's mTarget holds.
 */
package com.cn.galrivio.ehealth.util.pay;

import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;

final class ZFBResultRunnable implements Runnable {
	final PayZFBTask task;
	final Object result;

	ZFBResultRunnable(PayZFBTask task, Object result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		ProgressDialog.cancel();
		MethodUtil.showToast(task.mTarget.get(), result.toString());
	}

}
