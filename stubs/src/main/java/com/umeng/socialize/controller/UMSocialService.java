// Stand-in for the Umeng social SDK: sign-in and sharing with no social platform behind it.
// Sign-in completes with a uid and access_token of its own making (random UUIDs), so the app's
// code after sign-in runs; user info comes back empty with status 0; unbinding succeeds (200);
// a share is never posted and reports the "cancelled" status. Listeners are called later on the
// main thread.
package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;

import java.util.HashMap;
import java.util.UUID;

public class UMSocialService {

    private static final int STATUS_OK = 200;
    /** Status of a share that was not posted (no platform app to post with). */
    private static final int STATUS_CANCELLED = 40000;

    private String shareContent;
    private UMImage shareMedia;

    UMSocialService() {
    }

    public void setShareContent(String content) {
        this.shareContent = content;
    }

    public void setShareMedia(UMImage media) {
        this.shareMedia = media;
    }

    public void postShare(Context context, final SHARE_MEDIA platform, final SocializeListeners.SnsPostListener listener) {
        post(new Runnable() {
            public void run() {
                listener.onStart();
                listener.onComplete(platform, STATUS_CANCELLED, new SocializeEntity());
            }
        });
    }

    public void doOauthVerify(Context context, final SHARE_MEDIA platform, final SocializeListeners.UMAuthListener listener) {
        post(new Runnable() {
            public void run() {
                listener.onStart(platform);
                Bundle value = new Bundle();
                value.putString("uid", UUID.randomUUID().toString());
                value.putString("access_token", UUID.randomUUID().toString());
                listener.onComplete(value, platform);
            }
        });
    }

    public void getPlatformInfo(Context context, SHARE_MEDIA platform, final SocializeListeners.UMDataListener listener) {
        post(new Runnable() {
            public void run() {
                listener.onStart();
                listener.onComplete(0, new HashMap<String, Object>());
            }
        });
    }

    public void deleteOauth(Context context, SHARE_MEDIA platform, final SocializeListeners.SocializeClientListener listener) {
        post(new Runnable() {
            public void run() {
                listener.onStart();
                listener.onComplete(STATUS_OK, new SocializeEntity());
            }
        });
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
