/*
 * Shows the user-agreement dialog: each click builds a new AgreementDialog bound to the activity
 * and shows it, keeping no reference, so nothing here dismisses it.
 */
package com.cn.galrivio.ehealth.activity.register;

import android.view.View;

import com.cn.galrivio.ehealth.view.dialog.AgreementDialog;

/**
 * 用户协议点击监听器
 */
class RegisterAgreementClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterAgreementClickListener(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public void onClick(View v) {
        // 显示用户协议弹框
        AgreementDialog agreementDialog = new AgreementDialog(activity,
                "");
        agreementDialog.show();

    }
}
