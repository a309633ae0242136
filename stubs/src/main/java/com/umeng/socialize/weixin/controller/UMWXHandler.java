// Stand-in for the Umeng social SDK: the WeChat (chat or Moments) share settings added to the SDK.
package com.umeng.socialize.weixin.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMWXHandler {

    /** The handler added for each platform. */
    private static final Map<SHARE_MEDIA, UMWXHandler> added = new HashMap<SHARE_MEDIA, UMWXHandler>();

    private final String appId;
    private final String appSecret;
    private String title;
    private String targetUrl;
    private boolean toCircle;

    public UMWXHandler(Context context, String appId, String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setToCircle(boolean toCircle) {
        this.toCircle = toCircle;
    }

    public void addToSocialSDK() {
        synchronized (added) {
            added.put(toCircle ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.WEIXIN, this);
        }
    }
}
