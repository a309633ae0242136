/*
 * Receives the result of a third-party authorization started from SetActivity. Completion saves
 * the uid and token, binds the account and loads platform info. Cancel and error instead close the
 * loading indicator and show a toast.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.cn.galrivio.ehealth.util.MethodUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;
import com.yunmall.ymsdk.widget.YmProgressLoading;

final class ThirdPartyAuthListener implements UMAuthListener {
    ThirdPartyAuthListener(SetActivity setActivity) {
        this.activity = setActivity;
    }

    /**
     * Cancel and error both close the loading indicator and show a short toast.
     */
    @Override
    public final void onCancel(SHARE_MEDIA share_media) {
        YmProgressLoading.close();
        Toast.makeText(activity, "授权取消", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onComplete(Bundle bundle, SHARE_MEDIA share_media) {
        // The uid and token go into activity fields and into local SQLite storage under fixed keys
        // before any check, so an empty uid is still saved.
        activity.uid = bundle.getString("uid");
        activity.thirdToken = bundle.getString("access_token");
        MethodUtil.getOrSaveDataToSQLLite(activity, "weixin_uid", activity.uid, 1, "", "");
        MethodUtil.getOrSaveDataToSQLLite(activity, "weixin_TOKEN", activity.thirdToken, 1, "", "");
        // Binding with "1" happens unconditionally, before the uid check below. This path does not
        // close the loading indicator itself.
        SetActivity.bindThirdAccount(activity, "1");
        // The next step runs only with a non-empty uid. Otherwise a long toast is
        // shown.
        if (!TextUtils.isEmpty(activity.uid)) {
            SetActivity.loadPlatformInfo(activity, share_media);
        } else {
            Toast.makeText(activity, "授权失败...", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onError(SocializeException socializeException, SHARE_MEDIA share_media) {
        // Error and cancel differ only in the toast text.
        YmProgressLoading.close();
        Toast.makeText(activity, "授权失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onStart(SHARE_MEDIA share_media) {
    }

    final SetActivity activity;
}
