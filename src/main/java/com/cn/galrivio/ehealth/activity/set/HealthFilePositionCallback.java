/*
 * Handles a reply tied to one history row. It adds the row's list index as POSITION and hands the
 * reply to the activity's handler with 2 and code 10011.
 */
package com.cn.galrivio.ehealth.activity.set;

import com.cn.galrivio.ehealth.net.IJSONResponseCallback;
import com.cn.galrivio.ehealth.util.MethodUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class HealthFilePositionCallback implements IJSONResponseCallback {
    HealthFilePositionCallback(HealthFileActivity healthFileActivity, int i) {
        this.activity = healthFileActivity;
        position = i;
    }

    final int position;

    final HealthFileActivity activity;

    @Override
    public final void handleError(int code){
        // Any error code yields the same network-error message, 20002.
        activity.handler.sendEmptyMessage(20002);
    }

    @Override
    public final void handleResponse(JSONObject jsonObject){
        try {
            // If this put fails, the exception is logged and the reply is still forwarded without
            // POSITION.
            jsonObject.put("POSITION", position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodUtil.SetMessageToSend(jsonObject, activity.handler, 2, 10011);
    }

}
