/*
 * Forwards the forgot-password code-check response to the activity's handler under tag 1 and code
 * 10011; on any error it drops the error code and sends an empty 20002 message instead.
 */
package com.cn.galrivio.ehealth.activity.register;

import com.cn.galrivio.ehealth.net.IJSONResponseCallback;
import com.cn.galrivio.ehealth.util.MethodUtil;

import org.json.JSONObject;

/**
 * 第一步校验验证码回调
 */
class ForgetStepOneCallback implements IJSONResponseCallback {
    final ForgetActivity activity;

    ForgetStepOneCallback(ForgetActivity forgetActivity) {
        this.activity = forgetActivity;
    }

    @Override
    public void handleResponse(JSONObject jSONObject) {
        MethodUtil.SetMessageToSend(jSONObject, activity.handler, 1, 10011);
    }

    @Override
    public void handleError(final int i) {
        activity.handler.sendEmptyMessage(20002);
    }
}
