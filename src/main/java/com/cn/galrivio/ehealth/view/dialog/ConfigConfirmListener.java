/*
 * Confirm handler for the config dialog: it runs the left listener when set, then cancels the
 * dialog.
 */
package com.cn.galrivio.ehealth.view.dialog;

import android.view.View;

final class ConfigConfirmListener implements View.OnClickListener {
    final ConfigDialog configDialog;

    ConfigConfirmListener(ConfigDialog configDialog) {
        this.configDialog = configDialog;
    }

    @Override
    public final void onClick(View view) {
        if (this.configDialog.leftListener != null) {
            // Clicking the message view is how the listener gets called, with that view passed in.
            this.configDialog.messageView.setOnClickListener(this.configDialog.leftListener);
            this.configDialog.messageView.performClick();
        }
        this.configDialog.cancel();
    }
}
