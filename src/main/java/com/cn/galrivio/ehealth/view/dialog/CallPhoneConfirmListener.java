/*
 * Confirm handler for the call-phone dialog: it runs the dialog's left listener when one is set,
 * then cancels the dialog.
 */
package com.cn.galrivio.ehealth.view.dialog;

import android.view.View;

final class CallPhoneConfirmListener implements View.OnClickListener {
    final CallPhoneDialog callPhoneDialog;

    CallPhoneConfirmListener(CallPhoneDialog callPhoneDialog) {
        this.callPhoneDialog = callPhoneDialog;
    }

    @Override
    public final void onClick(View view) {
        if (this.callPhoneDialog.leftListener != null) {
            // Attaching the listener to the message view and clicking that view runs it at once,
            // with that view passed in.
            this.callPhoneDialog.messageView.setOnClickListener(this.callPhoneDialog.leftListener);
            this.callPhoneDialog.messageView.performClick();
        }
        this.callPhoneDialog.cancel();
    }
}
