/*
 * Dialog buttons for a failed invitation-code request: the first button goes on to register with
 * no invitation code, and the other five buttons do nothing.
 */
package com.cn.galrivio.ehealth.activity.register;

import com.cn.galrivio.ehealth.view.dialoginterface.DialogInterface;

class InviteCodeFailureDialogListener implements DialogInterface {
    final RegisterInviteCodeCallback callback;

    InviteCodeFailureDialogListener(RegisterInviteCodeCallback registerInviteCodeCallback) {
        this.callback = registerInviteCodeCallback;
    }

    @Override
    public void OnOneClick() {
        // Null drops the rejected code from the registration call.
        callback.activity.register(null);
    }

    @Override
    public void OnTwoClick() {
    }

    @Override
    public void OnThreeClick() {
    }

    @Override
    public void OnFourClick() {
    }

    @Override
    public void OnFiveClick() {
    }

    @Override
    public void OnSixClick() {
    }
}
