/*
 * Click handler that cancels the call-phone dialog; it does the same as the close handler and runs
 * no confirm callback.
 */
package com.cn.galrivio.ehealth.view.dialog;

import android.view.View;

final class CallPhoneCancelListener implements View.OnClickListener {
    final CallPhoneDialog callPhoneDialog;

    CallPhoneCancelListener(CallPhoneDialog callPhoneDialog) {
        this.callPhoneDialog = callPhoneDialog;
    }

    @Override
    public final void onClick(View view) {
        this.callPhoneDialog.cancel();
    }
}
