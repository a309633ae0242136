/*
 * Forwards the forgot-password third-step response to the activity's handler under tag 3 and code
 * 10011; on any error the error code is dropped and an empty 20002 message is sent.
 */
package com.cn.galrivio.ehealth.activity.register;

import com.cn.galrivio.ehealth.net.IJSONResponseCallback;
import com.cn.galrivio.ehealth.util.MethodUtil;

import org.json.JSONObject;

/**
 * 第三步回调
 */
class ForgetStepThreeCallback implements IJSONResponseCallback {
    final ForgetActivity activity;

    ForgetStepThreeCallback(ForgetActivity forgetActivity) {
        this.activity = forgetActivity;
    }

    @Override
    public void handleResponse(JSONObject jSONObject) {
        MethodUtil.SetMessageToSend(jSONObject, activity.handler, 3, 10011);
    }

    @Override
    public void handleError(final int i) {
        activity.handler.sendEmptyMessage(20002);
    }
}
