package com.cn.galrivio.ehealth.activity.set;

import org.json.JSONObject;

final class HealthFileResultRunnable implements Runnable {
    HealthFileResultRunnable(HealthFileActivity healthFileActivity, Object obj) {
        this.activity = healthFileActivity;
        this.data = obj;
    }

    final Object data;

    final HealthFileActivity activity;

    /**
     * data must be a JSONObject.
     */
    @Override
    public final void run() {
        JSONObject result = (JSONObject) data;
        // optInt gives 0 when "resType" is missing, so such results take case 0. Values outside 0
        // to 4 are ignored.
        switch (result.optInt("resType")) {
            case 0:
                HealthFileActivity.access$2800(activity, result);
                return;
            case 1:
                HealthFileActivity.access$4100(activity);
                return;
            case 2:
                HealthFileActivity.access$3100(activity, result);
                return;
            case 3:
                HealthFileActivity.access$3400(activity, result);
                return;
            case 4:
                HealthFileActivity.access$3600(activity, result);
                return;
            default:
                return;
        }
    }

}
