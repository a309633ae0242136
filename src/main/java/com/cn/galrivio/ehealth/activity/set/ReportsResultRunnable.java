/*
 * Runs on the UI thread with a response that HealthReportHandler got as message 10011, reads the
 * resType the callbacks put in, and calls the matching static step on HealthReportActivity.
 */
package com.cn.galrivio.ehealth.activity.set;

import org.json.JSONObject;

/**
 * Dispatches a successful health report response by its resType: 0 list, 1 report added,
 * 2 report deleted, 3 photo added, 4 photo deleted.
 */
final class ReportsResultRunnable implements Runnable {
    ReportsResultRunnable(HealthReportActivity healthReportActivity, Object obj) {
        this.activity = healthReportActivity;
        this.data = obj;
    }

    final Object data;

    final HealthReportActivity activity;

    @Override
    public final void run() {
        // The cast assumes a JSONObject; optInt gives 0 when resType is missing, so such a
        // response is handled as the report list.
        JSONObject result = (JSONObject) data;
        switch (result.optInt("resType")) {
            case 0:
                HealthReportActivity.showReports(activity, result);
                return;
            case 1:
                HealthReportActivity.onHistoryAdded(activity);
                return;
            case 2:
                HealthReportActivity.onReportDeleted(activity, result);
                return;
            case 3:
                HealthReportActivity.onPhotoAdded(activity, result);
                return;
            case 4:
                HealthReportActivity.onPhotoDeleted(activity, result);
                return;
            // Any other resType is dropped without feedback.
            default:
                return;
        }
    }
}
