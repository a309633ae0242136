/*
 * Run on the UI thread for message 20001: closes the shared progress dialog, then shows the
 * result's text as a toast, so result must be non-null.
 */
package com.cn.galrivio.ehealth.util.pay;

import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;

final class BankResultRunnable implements Runnable {
	final PayBankTask task;
	final Object result;

	BankResultRunnable(PayBankTask task, Object result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		ProgressDialog.cancel();
		MethodUtil.showToast(task.mTarget.get(), result.toString());
	}

}
