package com.cn.galrivio.ehealth.activity.set;

import com.cn.galrivio.ehealth.net.IJSONResponseCallback;
import com.cn.galrivio.ehealth.util.MethodUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result of adding or deleting a health report photo: resType 3 (added, no picture id) or 4
 * (deleted), with the report and picture indices as POSITION and PICPOSITION.
 */
final class ReportPhotoCallback implements IJSONResponseCallback {
    ReportPhotoCallback(HealthReportActivity healthReportActivity, String str, int pos, int picPos) {
        this.activity = healthReportActivity;
        pictureId = str;
        position = pos;
        picPosition = picPos;
    }

    final String pictureId;

    final int picPosition;

    final int position;

    final HealthReportActivity activity;

    @Override
    public final void handleError(int code) {
        activity.handler.sendEmptyMessage(20002);
    }

    @Override
    public final void handleResponse(JSONObject jsonObject) {
        try {
            jsonObject.put("POSITION", position);
            jsonObject.put("PICPOSITION", picPosition);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodUtil.SetMessageToSend(jsonObject, activity.handler, pictureId == null ? 3 : 4, 10011);
    }
}
