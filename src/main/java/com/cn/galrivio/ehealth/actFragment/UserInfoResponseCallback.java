/*
 * Turns the user info response into a message on the fragment's handler. Code 1 sends the JSON as
 * 10011, any other code sends the "msg" text as 20001, and a network error sends an empty 20002.
 */
package com.cn.galrivio.ehealth.actFragment;

import android.os.Message;

import com.cn.galrivio.ehealth.net.IJSONResponseCallback;

import org.json.JSONObject;

/**
 请求响应回调接口
 */
final class UserInfoResponseCallback implements IJSONResponseCallback {

    final MainUserInfoFragment mainUserInfoFragment;

    UserInfoResponseCallback(MainUserInfoFragment mainUserInfoFragment) {
        this.mainUserInfoFragment = mainUserInfoFragment;
    }

    @Override
    public final void handleError(int errorCode) {
        mainUserInfoFragment.handler.sendEmptyMessage(20002);
    }

    @Override
    public final void handleResponse(JSONObject responseObject) {
        try {
            // A missing "code" defaults to -1 and is treated as a failure. 10011 keeps this result
            // apart from the upload result, 10012, on the same handler.
            int code = responseObject.optInt("code", -1);
            Message message = new Message();
            if (code == 1) {
                message.obj = responseObject;
                message.what = 10011;
            } else {
                message.obj = responseObject.optString("msg");
                message.what = 20001;
            }
            mainUserInfoFragment.handler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
