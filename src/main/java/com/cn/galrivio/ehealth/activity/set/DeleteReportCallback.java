/*
 * Reports the result of deleting a health report to HealthReportActivity's handler and tags the
 * reply with the deleted row. Transport errors become message 20002.
 */
package com.cn.galrivio.ehealth.activity.set;

import com.cn.galrivio.ehealth.net.IJSONResponseCallback;
import com.cn.galrivio.ehealth.util.MethodUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result of deleting a health report: resType 2, with the row index as POSITION.
 */
final class DeleteReportCallback implements IJSONResponseCallback {
    DeleteReportCallback(HealthReportActivity healthReportActivity, int i) {
        this.activity = healthReportActivity;
        position = i;
    }

    /**
     * Row index of the report being deleted, fixed at construction.
     */
    final int position;

    final HealthReportActivity activity;

    @Override
    public final void handleError(int code) {
        activity.handler.sendEmptyMessage(20002);
    }

    @Override
    public final void handleResponse(JSONObject jsonObject) {
        try {
            // The index goes into the reply so the handler knows which row it concerns; if the put
            // fails, the reply is still sent, without POSITION.
            jsonObject.put("POSITION", position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodUtil.SetMessageToSend(jsonObject, activity.handler, 2, 10011);
    }
}
