/*
 * Next-step click on the forgot-password screen: once the phone passes checkPhone, mode 0 with a
 * passing checkCode calls getCode with the phone text, and mode 1 with a passing checkPassword
 * calls resetPassword.
 */
package com.cn.galrivio.ehealth.activity.register;

import android.view.View;

/**
 * 下一步按钮点击监听
 */
class ForgetNextStepListener implements View.OnClickListener {
    final ForgetActivity activity;

    ForgetNextStepListener(ForgetActivity forgetActivity) {
        this.activity = forgetActivity;
    }

    @Override
    public void onClick(View v) {

        // 验证手机号是否合法
        if (!activity.checkPhone(activity.getResources())) return;

        // A failed check, or any other mode value, does nothing.
        if (activity.mode == 0 && activity.checkCode(activity.getResources())) {
            // 校验验证码
            String stringExtra = activity.phoneEText.getText().toString();
            activity.getCode(stringExtra);
        } else if (activity.mode == 1 && activity.checkPassword(activity.getResources())) {
            // 修改密码
            activity.resetPassword();
        }
    }
}
