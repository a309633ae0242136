/*
 * Turns the avatar upload response into a message on the fragment's handler. Code 1 sends the
 * whole JSON as 10012, any other code sends the "msg" text as 20001, and a network error sends an
 * empty 20002.
 */
package com.cn.galrivio.ehealth.actFragment;

import android.os.Message;

import com.cn.galrivio.ehealth.net.IJSONResponseCallback;

import org.json.JSONObject;

final class PictureUploadCallback implements IJSONResponseCallback {

    final MainUserInfoFragment mainUserInfoFragment;

    PictureUploadCallback(MainUserInfoFragment mainUserInfoFragment) {
        this.mainUserInfoFragment = mainUserInfoFragment;
    }

    @Override
    public final void handleError(int errorCode) {
        mainUserInfoFragment.handler.sendEmptyMessage(20002);
    }

    @Override
    public final void handleResponse(JSONObject responseObject) {
        // 处理返回的值
        try {
            // A missing "code" reads as -1, so it takes the failure branch.
            int code = responseObject.optInt("code", -1);
            Message message = new Message();
            if (code == 1) {
                message.obj = responseObject;
                // 10012 differs from the 10011 that UserInfoResponseCallback sends to the same
                // handler, which keeps upload results apart from user info results.
                message.what = 10012;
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
