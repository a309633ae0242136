/*
 * Handles the invitation-code check: the loading view is closed first, code 1 registers with the
 * entered code, and any other code or a failed request asks whether to register without it.
 */
package com.cn.galrivio.ehealth.activity.register;

import com.cn.galrivio.ehealth.bean.InviteCode;
import com.cn.galrivio.ehealth.view.dialog.AffirmDialog;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;
import com.yunmall.ymsdk.widget.YmProgressLoading;

/**
 * 校验邀请码回调
 */
class RegisterInviteCodeCallback extends ResponseCallbackImpl<InviteCode> {
    final String invitationCode;
    final RegisterActivity activity;

    RegisterInviteCodeCallback(RegisterActivity registerActivity, String string) {
        this.activity = registerActivity;
        this.invitationCode = string;
    }

    @Override
    public void onFailed(Throwable throwable, int n) {
        YmProgressLoading.close();
        // Asks whether to register anyway; only the first button acts, calling register(null).
        AffirmDialog.showAdmissibilityDialog(activity, "您输入的邀请码不可用，确认是否注册？",
                new InviteCodeFailureDialogListener(this));
    }

    @Override
    public void onSuccess(InviteCode object) {
        YmProgressLoading.close();
        // Only 1 counts as valid; any other code gets the same confirm dialog.
        if (object.getCode() == 1) {
            activity.register(invitationCode);
            return;
        }
        AffirmDialog.showAdmissibilityDialog(activity, "您输入的邀请码不可用，确认是否注册？",
                new InviteCodeSuccessDialogListener(this));
    }
}
