/*
 * Forwards the forgot-password send-code response, with the phone number added, to the activity's
 * handler under tag 0 and code 10011.
 */
package com.cn.galrivio.ehealth.activity.register;

import com.cn.galrivio.ehealth.net.IJSONResponseCallback;
import com.cn.galrivio.ehealth.util.MethodUtil;

import org.json.JSONObject;

/**
 * 发送验证码回调
 */
class ForgetSendCodeCallback implements IJSONResponseCallback {
    final String phoneNum;
    final int countryCode;
    final ForgetActivity activity;

    ForgetSendCodeCallback(ForgetActivity forgetActivity, String string, int i) {
        this.activity = forgetActivity;
        this.phoneNum = string;
        this.countryCode = i;
    }

    @Override
    public void handleResponse(JSONObject jSONObject) {
        try {
            // Stored as phone, plus sign, country code, e.g. "555" and 86 give "555+86"; if put
            // fails the trace is printed and the response is still forwarded.
            jSONObject.put("PHONENUM", this.phoneNum + "+" + String.valueOf(this.countryCode));
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodUtil.SetMessageToSend(jSONObject, activity.handler, 0, 10011);
    }

    @Override
    public void handleError(final int i) {
        activity.handler.sendEmptyMessage(20002);
    }
}
