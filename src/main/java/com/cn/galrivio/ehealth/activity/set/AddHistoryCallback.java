/*
 * Reports the result of adding a health report to HealthReportActivity's handler. Transport errors
 * become message 20002, and every reply is handed to MethodUtil.SetMessageToSend with resType 1
 * and message 10011.
 */
package com.cn.galrivio.ehealth.activity.set;

import com.cn.galrivio.ehealth.net.IJSONResponseCallback;
import com.cn.galrivio.ehealth.util.MethodUtil;

import org.json.JSONObject;

/**
 * Result of adding a health report: resType 1, after which the list is reloaded.
 */
final class AddHistoryCallback implements IJSONResponseCallback {
    AddHistoryCallback(HealthReportActivity healthReportActivity) {
        this.activity = healthReportActivity;
    }

    final HealthReportActivity activity;

    @Override
    public final void handleError(int code) {
        activity.handler.sendEmptyMessage(20002);
    }

    @Override
    public final void handleResponse(JSONObject jsonObject) {
        MethodUtil.SetMessageToSend(jsonObject, activity.handler, 1, 10011);
    }
}
