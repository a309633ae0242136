/*
 * Handles the reply to a photo update for one history entry. It tags the reply with both list
 * indexes before passing it to the activity's handler with code 10011.
 */
package com.cn.galrivio.ehealth.activity.set;

import com.cn.galrivio.ehealth.net.IJSONResponseCallback;
import com.cn.galrivio.ehealth.util.MethodUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class HealthFilePhotoCallback implements IJSONResponseCallback {
    HealthFilePhotoCallback(HealthFileActivity healthFileActivity, String str, int pos, int picPos) {
        this.activity = healthFileActivity;
        fileId = str;
        position = pos;
        picPosition = picPos;
    }

    final String fileId;

    final int picPosition;

    final int position;

    final HealthFileActivity activity;

    @Override
    public final void handleError(int code) {
        activity.handler.sendEmptyMessage(20002);
    }

    @Override
    public final void handleResponse(JSONObject jsonObject) {
        // A null fileId selects 3 and any other value selects 4; the result is the third argument
        // to SetMessageToSend.
        boolean isDelPic = fileId == null;
        try {
            // POSITION and PICPOSITION travel inside the JSON, so the code that reads the message
            // can find the row and the photo. A failed put is only logged, and the message is
            // still sent.
            jsonObject.put("POSITION", position);
            jsonObject.put("PICPOSITION", picPosition);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodUtil.SetMessageToSend(jsonObject, activity.handler, isDelPic ? 3 : 4, 10011);
    }
}
