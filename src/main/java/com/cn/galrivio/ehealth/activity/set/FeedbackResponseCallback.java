/*
 * Bridges the feedback request's reply to FeedbackActivity's handler: any failure sends message
 * 20002, and a JSON reply goes through MethodUtil.SetMessageToSend with 0 and code 10011.
 */
package com.cn.galrivio.ehealth.activity.set;

import com.cn.galrivio.ehealth.net.IJSONResponseCallback;
import com.cn.galrivio.ehealth.util.MethodUtil;

import org.json.JSONObject;

final class FeedbackResponseCallback implements IJSONResponseCallback {
    FeedbackResponseCallback(FeedbackActivity feedbackActivity) {
        activity = feedbackActivity;
    }

    final FeedbackActivity activity;

    @Override
    public final void handleError(int code){
        // The error code is dropped, so every failure produces the same message.
        activity.handler.sendEmptyMessage(20002);
    }

    @Override
    public final void handleResponse(JSONObject jsonObject){
        MethodUtil.SetMessageToSend(jsonObject, activity.handler, 0, 10011);
    }
}
