/*
 * Runs on the UI thread and calls onRechargeDone, the same step RechargeAlipayCallback takes; the
 * stored result is not passed along.
 */
package com.cn.galrivio.ehealth.activity.pay;

/**
 * 余额支付成功（10011）
 */
final class BalancePaidRunnable implements Runnable {
    final RechargeActivity activity;
    final Object result;

    BalancePaidRunnable(RechargeActivity activity, Object result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final void run() {
        activity.onRechargeDone();
    }
}
