/*
 * Turns the order request's JSON result into a PayHandler message. Code 1 sends the whole result
 * as 10002, any other code sends the server's msg text as 20001, and a network error sends 20002.
 */
package com.cn.galrivio.ehealth.activity.pay;

import android.os.Message;

import com.cn.galrivio.ehealth.net.IJSONResponseCallback;

import org.json.JSONObject;

final class OrderResponseCallback implements IJSONResponseCallback {
    final PayActivity activity;

    OrderResponseCallback(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleError(int i) {
        this.activity.handler.sendEmptyMessage(20002);
    }

    @Override
    public final void handleResponse(JSONObject result) {
        // A missing code defaults to -1, which takes the failure path.
        int code = result.optInt("code", -1);
        Message msg = new Message();
        if (code == 1) {
            msg.obj = result;
            msg.what = 10002;
        } else {
            msg.obj = result.optString("msg");
            msg.what = 20001;
        }
        this.activity.handler.sendMessage(msg);
    }
}
