/*
 * Receives the refreshed member info during a recharge. Errors become message 20002. Every reply
 * is passed to MethodUtil.SetMessageToSend with resType 0 and message 10016, with no code check
 * here.
 */
package com.cn.galrivio.ehealth.activity.pay;

import com.cn.galrivio.ehealth.net.IJSONResponseCallback;
import com.cn.galrivio.ehealth.util.MethodUtil;

import org.json.JSONObject;

/**
 * 用户信息返回，code 1 时作为 10016 交给 RechargeHandler（updateMemberInfo）
 */
final class RechargeMemberInfoCallback implements IJSONResponseCallback {
    final RechargeActivity activity;

    RechargeMemberInfoCallback(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleError(int i) {
        this.activity.handler.sendEmptyMessage(20002);
    }

    @Override
    public final void handleResponse(JSONObject jSONObject) {
        MethodUtil.SetMessageToSend(jSONObject, this.activity.handler, 0, 10016);
    }
}
