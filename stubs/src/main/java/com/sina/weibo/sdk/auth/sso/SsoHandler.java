// Stand-in for the Sina Weibo SDK: sign-in through the installed Weibo app (SSO). No Weibo app is
// installed here, so no SSO answer ever comes back to hand on.
package com.sina.weibo.sdk.auth.sso;

import android.content.Intent;

public class SsoHandler {

    /** Hands the Weibo app's answer (from onActivityResult) on; with no Weibo app there is none. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
