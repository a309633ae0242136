/*
 * Resend click on the forgot-password screen: returns with no request when checkPhone fails,
 * otherwise asks the activity to send a new code.
 */
package com.cn.galrivio.ehealth.activity.register;

import android.view.View;

/**
 * 重新发送监听器
 */

class ForgetResendListener implements View.OnClickListener {
    final ForgetActivity activity;

    ForgetResendListener(ForgetActivity forgetActivity) {
        this.activity = forgetActivity;
    }


    @Override
    public void onClick(View v) {

        // 验证手机号是否合法
        if (!activity.checkPhone(activity.getResources())) return;
        activity.sendCode();
    }
}
