/*
 * Handles a successful Alipay payment started from PayActivity by returning to MainActivity and
 * closing the payment screen.
 */
package com.cn.galrivio.ehealth.activity.pay;

import android.content.Intent;

import com.cn.galrivio.ehealth.activity.MainActivity;
import com.cn.galrivio.ehealth.util.pay.alipay.PayAlipayTask;

final class AlipaySuccessCallback implements PayAlipayTask.PayAfterble {
    final PayActivity activity;

    AlipaySuccessCallback(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void PaySuccess() {
        Intent intent = new Intent(this.activity,MainActivity.class);
        // CLEAR_TOP reuses an existing MainActivity and drops the activities above it, so the
        // payment screens do not stay on the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intent.putExtra("VIEWPOSITION", 1);
        this.activity.startActivity(intent);
        // The payment screen finishes only after MainActivity has been requested.
        this.activity.finish();
    }
}
