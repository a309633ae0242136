// Stand-in for the ymsdk utility library (com.yunmall.ymsdk, not served anywhere): Sina Weibo sign-in.
// No Weibo service is reachable here, so sign-in completes at once with a uid and token of its own
// making, and the app's code after sign-in runs.
package com.yunmall.ymsdk.utility.thirdparty.sinawb;

import android.app.Activity;
import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

import java.util.UUID;

public class SinaWBUtility {

    private static SinaWBUtility instance;

    /** The context is not needed by this stand-in; it keeps the shape of its users' call. */
    public SinaWBUtility(Context context) {
    }

    public static synchronized SinaWBUtility getInstance(Context context) {
        if (instance == null) {
            instance = new SinaWBUtility(context);
        }
        return instance;
    }

    /** Signs in through the web page: here it hands the listener a new token, then completes. */
    public void loginWithWebAuth(Activity activity, String appKey, String redirectUrl, String scope,
            YmSWBAuthListener listener) {
        String uid = Long.toString(Math.abs(UUID.randomUUID().getMostSignificantBits() % 10000000000L));
        String token = UUID.randomUUID().toString().replace("-", "");
        listener.saveAccessToken(new Oauth2AccessToken(uid, token));
        listener.onComplete();
    }
}
