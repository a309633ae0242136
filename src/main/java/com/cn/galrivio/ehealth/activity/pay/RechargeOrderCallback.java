/*
 * Receives the recharge-order reply. A transport error sends 20002, and a reply with code 1 goes
 * to startPay on the UI thread so the payment step can touch views.
 */
package com.cn.galrivio.ehealth.activity.pay;

import com.cn.galrivio.ehealth.net.IJSONResponseCallback;
import com.cn.galrivio.ehealth.util.MethodUtil;

import org.json.JSONObject;

/**
 * 充值订单返回：code 1 时在界面线程上用返回的订单（content、order_no）开始支付
 */
final class RechargeOrderCallback implements IJSONResponseCallback {
    final RechargeActivity activity;

    RechargeOrderCallback(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleError(int i) {
        this.activity.handler.sendEmptyMessage(20002);
    }

    @Override
    public final void handleResponse(final JSONObject jSONObject) {
        // A missing code reads as -1 and takes the failure branch.
        if (jSONObject.optInt("code", -1) == 1) {
            // The reply is final so the Runnable can capture it; startPay runs later on the UI
            // thread, not on the callback's thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.startPay(jSONObject);
                }
            });
        } else {
            // Any other code goes to 403 or 20001 with the server's msg.
            MethodUtil.SetMessageToSend(jSONObject, this.activity.handler, 0, 20001);
        }
    }
}
