/*
 * Resend click on the registration screen: nothing is sent unless checkPhone passes, after which
 * the activity sends a new code.
 */
package com.cn.galrivio.ehealth.activity.register;

import android.view.View;

/**
 * 重新点击发送
 */
class RegisterResendClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterResendClickListener(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.checkPhone(activity.getResources())) return;
        activity.sendCode();
    }
}
