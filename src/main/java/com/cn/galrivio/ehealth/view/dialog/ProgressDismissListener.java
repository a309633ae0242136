/*
 * Click handler that dismisses the given dialog; it does not clear ProgressDialog.currentDialog.
 */
package com.cn.galrivio.ehealth.view.dialog;

import android.app.Dialog;
import android.view.View;

final class ProgressDismissListener implements View.OnClickListener {
    final Dialog dialog;

    ProgressDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
