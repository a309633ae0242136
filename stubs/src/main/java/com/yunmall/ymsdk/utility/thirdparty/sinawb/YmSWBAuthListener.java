// Stand-in for the ymsdk utility library (com.yunmall.ymsdk, not served anywhere): told how a Sina
// Weibo sign-in started by SinaWBUtility ends.
package com.yunmall.ymsdk.utility.thirdparty.sinawb;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

public interface YmSWBAuthListener {

    void fetchSsoHandler(SsoHandler ssoHandler);

    void onCancle();

    void onComplete();

    void onComplete(SsoHandler ssoHandler);

    void onError(String error);

    void saveAccessToken(Oauth2AccessToken accessToken);
}
