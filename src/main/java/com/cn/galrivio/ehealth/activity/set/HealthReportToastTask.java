/*
 * Runnable that closes the shared ProgressDialog, then shows its message as a toast; message must
 * not be null, since toString is called on it.
 */
package com.cn.galrivio.ehealth.activity.set;

import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;

final class HealthReportToastTask implements Runnable {
	final HealthReportActivity activity;
	final Object message;
	HealthReportToastTask(final HealthReportActivity healthReportActivity, final Object object){
		super();
		this.activity=healthReportActivity;
		this.message=object;
	}

@Override
public final void run() {
    ProgressDialog.cancel();
    MethodUtil.showToast(this.activity, this.message.toString());
}
}
