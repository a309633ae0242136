/*
 * Cancels PayActivity's progress dialog and shows the given object's text as a long or short toast
 * through MethodUtil. A null text throws when toString is called.
 */
package com.cn.galrivio.ehealth.activity.pay;

import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;

final class ToastRunnable implements Runnable {
    final PayActivity activity;
    final Object text;

    ToastRunnable(PayActivity activity, Object text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void run() {
        ProgressDialog.cancel();
        MethodUtil.showToast(this.activity, this.text.toString());
    }
}
