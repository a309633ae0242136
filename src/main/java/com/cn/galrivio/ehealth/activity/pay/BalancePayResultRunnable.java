/*
 * Holds the activity and the response; run() calls onQueryResponse(), which takes no arguments, so
 * the response is not forwarded.
 */
package com.cn.galrivio.ehealth.activity.pay;

/**
 * 在界面线程上处理余额支付成功的返回，与 onQueryResponse 相同
 */
final class BalancePayResultRunnable implements Runnable {
    final PayActivity activity;
    final Object result;

    BalancePayResultRunnable(PayActivity activity, Object result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final void run() {
        activity.onQueryResponse();
    }
}
