/*
 * Reports a failed health-file operation: it closes the progress dialog and shows the message's
 * string form as a toast, so the message must not be null.
 */
package com.cn.galrivio.ehealth.activity.set;

import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;

final class HealthFileErrorRunnable implements Runnable {
    HealthFileErrorRunnable(HealthFileActivity healthFileActivity, Object obj) {
        this.activity = healthFileActivity;
        this.message = obj;
    }

    final Object message;

    final HealthFileActivity activity;

    @Override
    public final void run() {
        ProgressDialog.cancel();
        MethodUtil.showToast(activity, message.toString());
    }

}
