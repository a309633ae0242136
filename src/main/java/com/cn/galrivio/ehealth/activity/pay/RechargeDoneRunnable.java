package com.cn.galrivio.ehealth.activity.pay;

import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;

/**
 * Runs 2 s after the success toast: closes the dialog and the screen.
 */
final class RechargeDoneRunnable implements Runnable {
    final RechargeActivity activity;

    RechargeDoneRunnable(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ProgressDialog.cancel();
        activity.finish();
    }
}
