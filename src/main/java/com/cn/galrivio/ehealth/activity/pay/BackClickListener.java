package com.cn.galrivio.ehealth.activity.pay;

import android.view.View;

/**
 * Closes the recharge screen without setting a result.
 */
final class BackClickListener implements View.OnClickListener {
    final RechargeActivity activity;

    BackClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
