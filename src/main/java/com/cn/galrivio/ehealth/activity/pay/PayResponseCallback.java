/*
 * Turns the payment request's JSON result into a PayHandler message. Code 1 posts the result as
 * 10001, any other code posts the server's msg text as 20001, and a network error posts 20002.
 */
package com.cn.galrivio.ehealth.activity.pay;

import android.os.Message;

import com.cn.galrivio.ehealth.net.IJSONResponseCallback;

import org.json.JSONObject;

final class PayResponseCallback implements IJSONResponseCallback {
    final PayActivity activity;

    PayResponseCallback(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleError(int i) {
        this.activity.handler.sendEmptyMessage(20002);
    }

    @Override
    public final void handleResponse(JSONObject result) {
        // Any exception while building or sending the message is only printed. The handler then
        // gets no message for this response, and the progress dialog is not cancelled by this
        // path.
        try {
            int code = result.optInt("code", -1);
            Message msg = new Message();
            if (code == 1) {
                msg.obj = result;
                msg.what = 10001;
            } else {
                msg.obj = result.optString("msg");
                msg.what = 20001;
            }
            activity.handler.sendMessage(msg);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
