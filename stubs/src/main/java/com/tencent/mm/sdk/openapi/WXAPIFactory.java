// Stand-in for the WeChat open SDK: WeChat is not installed here. The handle registers the app
// id, reports WeChat missing (support level 0), sends nothing and finds no WeChat data in an
// intent, so no payment is ever made.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new NoWeChatApi(appId);
    }

    private static final class NoWeChatApi implements IWXAPI {

        private String appId;

        NoWeChatApi(String appId) {
            this.appId = appId;
        }

        public boolean registerApp(String appId) {
            this.appId = appId;
            return true;
        }

        public boolean isWXAppInstalled() {
            return false;
        }

        public int getWXAppSupportAPI() {
            return 0;
        }

        /** No WeChat to send to. */
        public boolean sendReq(BaseReq req) {
            return false;
        }

        /** WeChat never calls back, so no intent carries a request or response for the handler. */
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            return false;
        }
    }
}
