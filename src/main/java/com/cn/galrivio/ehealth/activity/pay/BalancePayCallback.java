/*
 * Forwards the result of RechargeActivity's balance-payment request to its handler. A network
 * error becomes message 20002, and a response goes through MethodUtil.SetMessageToSend with 10011,
 * the code RechargeHandler routes to onBalancePaid.
 */
package com.cn.galrivio.ehealth.activity.pay;

import com.cn.galrivio.ehealth.net.IJSONResponseCallback;
import com.cn.galrivio.ehealth.util.MethodUtil;

import org.json.JSONObject;

final class BalancePayCallback implements IJSONResponseCallback {
    final RechargeActivity activity;

    BalancePayCallback(RechargeActivity rechargeActivity) {
        this.activity = rechargeActivity;
    }

    @Override
    public final void handleError(int i) {
        this.activity.handler.sendEmptyMessage(20002);
    }

    @Override
    public final void handleResponse(JSONObject jSONObject) {
        MethodUtil.SetMessageToSend(jSONObject, this.activity.handler, 0, 10011);
    }
}
