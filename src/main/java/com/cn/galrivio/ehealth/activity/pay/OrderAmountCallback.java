/*
 * Receives the order-amount reply for RechargeActivity. A transport error becomes message 20002 on
 * the activity handler. A reply whose code is 1 gets the stored type added and is shown on the UI
 * thread. Any other reply goes to MethodUtil.SetMessageToSend with 20001.
 */
package com.cn.galrivio.ehealth.activity.pay;

import com.cn.galrivio.ehealth.net.IJSONResponseCallback;
import com.cn.galrivio.ehealth.util.MethodUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单金额返回：code 1 时加上 SHOWTYPE（0 显示，1 支付宝，2 微信），在界面线程上交给 showOrderAmount
 */
final class OrderAmountCallback implements IJSONResponseCallback {
    final RechargeActivity activity;
    final int type;

    OrderAmountCallback(RechargeActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void handleError(int i) {
        this.activity.handler.sendEmptyMessage(20002);
    }

    @Override
    public final void handleResponse(final JSONObject jSONObject) {
        // optInt returns -1 when code is missing or not numeric, so such replies take the failure
        // path.
        if (jSONObject.optInt("code", -1) == 1) {
            try {
                jSONObject.put("SHOWTYPE", type);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The reply is final so this Runnable can capture it; showOrderAmount runs later on
            // the UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.showOrderAmount(jSONObject);
                }
            });
        } else {
            MethodUtil.SetMessageToSend(jSONObject, this.activity.handler, 0, 20001);
        }
    }
}
