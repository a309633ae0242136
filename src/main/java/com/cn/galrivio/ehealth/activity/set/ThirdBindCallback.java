package com.cn.galrivio.ehealth.activity.set;

import android.widget.Toast;

import com.cn.galrivio.ehealth.bean.UserInfoResult;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;
import com.yunmall.ymsdk.widget.YmProgressLoading;

/**
 * Result of binding a WeChat or Weibo account on SetActivity. Both outcomes close the loading
 * overlay opened by SetItemClickListener; the server's message is shown, and after a binding the
 * states are asked for again.
 */
final class ThirdBindCallback extends ResponseCallbackImpl<UserInfoResult> {
    ThirdBindCallback(SetActivity setActivity) {
        this.activity = setActivity;
    }

    final SetActivity activity;

    @Override
    public final void onFailed(Throwable throwable, int i) {
        YmProgressLoading.close();
        Toast.makeText(activity, "绑定失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(UserInfoResult result) {
        YmProgressLoading.close();
        Toast.makeText(activity, result.getMsg(), Toast.LENGTH_SHORT).show();
        if (result.getCode() == 1) {
            activity.loadBindStatus();
        }
    }
}
