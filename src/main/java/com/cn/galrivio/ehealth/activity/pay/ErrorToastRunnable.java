/*
 * Closes the shared ProgressDialog and then shows the message as a toast. The text is turned into
 * a string with toString(), so it must not be null.
 */
package com.cn.galrivio.ehealth.activity.pay;

import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;

final class ErrorToastRunnable implements Runnable {
    final RechargeActivity activity;
    final Object text;

    ErrorToastRunnable(RechargeActivity activity, Object text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void run() {
        ProgressDialog.cancel();
        MethodUtil.showToast(this.activity, this.text.toString());
    }
}
