/*
 * Bridges the health-file list request to the activity's handler: failures send 20002, and replies
 * go through SetMessageToSend with 1 and code 10011, which HealthFileHandler passes to
 * postLoadResult.
 */
package com.cn.galrivio.ehealth.activity.set;

import com.cn.galrivio.ehealth.net.IJSONResponseCallback;
import com.cn.galrivio.ehealth.util.MethodUtil;

import org.json.JSONObject;

final class HealthFileListCallback implements IJSONResponseCallback {
    HealthFileListCallback(HealthFileActivity healthFileActivity) {
        this.activity = healthFileActivity;
    }

    final HealthFileActivity activity;

    @Override
    public final void handleError(int code){
        activity.handler.sendEmptyMessage(20002);
    }

    @Override
    public final void handleResponse(JSONObject jsonObject){
        MethodUtil.SetMessageToSend(jsonObject, activity.handler, 1, 10011);
    }
}
