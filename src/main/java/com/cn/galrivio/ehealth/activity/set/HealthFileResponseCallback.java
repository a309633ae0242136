package com.cn.galrivio.ehealth.activity.set;

import com.cn.galrivio.ehealth.net.IJSONResponseCallback;
import com.cn.galrivio.ehealth.util.MethodUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Forwards the health file list to the activity handler, as HealthReportResponseCallback does for
 * the reports: resType 0 with POSITION -1, so no record is marked clicked.
 */
final class HealthFileResponseCallback implements IJSONResponseCallback {
    HealthFileResponseCallback(HealthFileActivity healthFileActivity) {
        this.activity = healthFileActivity;
    }

    final HealthFileActivity activity;

    @Override
    public final void handleError(int code) {
        activity.handler.sendEmptyMessage(20002);
    }

    @Override
    public final void handleResponse(JSONObject jsonObject) {
        try {
            jsonObject.put("POSITION", -1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodUtil.SetMessageToSend(jsonObject, activity.handler, 0, 10011);
    }
}
