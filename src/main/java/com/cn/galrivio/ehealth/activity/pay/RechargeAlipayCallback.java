/*
 * Called by PayAlipayTask when an Alipay payment succeeds; it only hands over to onRechargeDone,
 * the same step BalancePaidRunnable runs.
 */
package com.cn.galrivio.ehealth.activity.pay;

import com.cn.galrivio.ehealth.util.pay.alipay.PayAlipayTask;

/**
 * 支付宝支付成功
 */
final class RechargeAlipayCallback implements PayAlipayTask.PayAfterble {
    final RechargeActivity activity;

    RechargeAlipayCallback(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void PaySuccess() {
        activity.onRechargeDone();
    }
}
