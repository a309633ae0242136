/*
 * Forwards the second-step registration response to the activity's handler under tag 2 and code
 * 10011, the code RegisterHandler passes to handleResult; errors become an empty 20002 message,
 * dropping the error code.
 */
package com.cn.galrivio.ehealth.activity.register;

import com.cn.galrivio.ehealth.net.IJSONResponseCallback;
import com.cn.galrivio.ehealth.util.MethodUtil;

import org.json.JSONObject;

/**
 * 第二步回调
 */
class RegisterStepTwoCallback implements IJSONResponseCallback {
    final RegisterActivity activity;

    RegisterStepTwoCallback(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public void handleResponse(JSONObject jSONObject) {
        MethodUtil.SetMessageToSend(jSONObject, activity.handler, 2,
                10011);
    }

    @Override
    public void handleError(final int i) {
        activity.handler.sendEmptyMessage(20002);
    }
}
