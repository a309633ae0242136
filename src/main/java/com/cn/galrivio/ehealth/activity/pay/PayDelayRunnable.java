/*
 * Delayed action that starts a recharge payment with a null order, so RechargeActivity keeps its
 * current order id and serial number.
 */
package com.cn.galrivio.ehealth.activity.pay;

final class PayDelayRunnable implements Runnable {
    final RechargePayClickListener listener;

    PayDelayRunnable(RechargePayClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.activity.startPay(null);
    }
}
