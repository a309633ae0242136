/*
 * Validates the registration form on submit in a fixed order of agreement, phone, password and
 * verification code, stopping at the first failure, then registers directly or first checks the
 * invitation code.
 */
package com.cn.galrivio.ehealth.activity.register;

import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import com.cn.galrivio.ehealth.util.CLog;

/**
 * 注册提交事件监听器,进行各种校验
 */
class RegisterSubmitClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterSubmitClickListener(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public void onClick(View v) {
        // Agreement is checked before any field, so an unticked box only shows this toast.
        if (!activity.agreed) {
            Toast.makeText(activity, "需要勾选用户协议",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        Resources resources = activity.getResources();

        // 判断手机号
        if (!activity.checkPhone(resources)) return;
        CLog.error(activity, "手机号输入通过验证！");
        // 判断密码
        if (!activity.checkPassword(resources)) return;
        CLog.error(activity, "密码输入通过验证！");
        // 判断验证码
        if (!activity.checkCode(resources)) return;
        CLog.error(activity, "验证码输入通过验证！");

        // 邀请码
        String invitationcode = activity.invitationCode.getText().toString().trim();
        // Trimmed, so blank input like "  " counts as empty and registers with null.
        if ("".equals(invitationcode)) {
            activity.register(null);
        } else {
            activity.checkInviteCode(invitationcode);
        }
    }
}
