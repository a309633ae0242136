/*
 * Dialog buttons used when the server answers the invitation-code check with a code other than 1:
 * the first button registers with no invitation code; the rest do nothing.
 */
package com.cn.galrivio.ehealth.activity.register;

import com.cn.galrivio.ehealth.view.dialoginterface.DialogInterface;

class InviteCodeSuccessDialogListener implements DialogInterface {
    final RegisterInviteCodeCallback callback;

    InviteCodeSuccessDialogListener(RegisterInviteCodeCallback registerInviteCodeCallback) {
        this.callback = registerInviteCodeCallback;
    }

    @Override
    public void OnOneClick() {
        // Null so the refused code is not passed on.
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
