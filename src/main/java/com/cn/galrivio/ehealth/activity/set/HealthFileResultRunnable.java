/*
 * Applies a parsed health-file reply on the activity by dispatching on its resType field to one of
 * five HealthFileActivity methods.
 */
package com.cn.galrivio.ehealth.activity.set;

import org.json.JSONObject;

final class HealthFileResultRunnable implements Runnable {
    HealthFileResultRunnable(HealthFileActivity healthFileActivity, Object obj) {
        this.activity = healthFileActivity;
        this.data = obj;
    }

    final Object data;

    final HealthFileActivity activity;

    @Override
    public final void run() {
        // data must be a JSONObject, or this cast throws.
        JSONObject result = (JSONObject) data;
        // optInt returns 0 when resType is absent or not numeric, so such a reply takes the list
        // path. Values below 0 or above 4 are ignored.
        switch (result.optInt("resType")) {
            case 0:
                HealthFileActivity.applyMedicalList(activity, result);
                return;
            case 1:
                HealthFileActivity.onHistoryAdded(activity);
                return;
            case 2:
                HealthFileActivity.onReportDeleted(activity, result);
                return;
            case 3:
                HealthFileActivity.onPhotoAdded(activity, result);
                return;
            case 4:
                HealthFileActivity.onPhotoDeleted(activity, result);
                return;
            default:
                return;
        }
    }

}
