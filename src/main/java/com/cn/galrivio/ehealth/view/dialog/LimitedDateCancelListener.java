/*
 * Cancel handler for the limited date dialog; it only dismisses the dialog and leaves the selected
 * date fields as they are.
 */
package com.cn.galrivio.ehealth.view.dialog;

import android.app.Dialog;
import android.view.View;

final class LimitedDateCancelListener implements View.OnClickListener {
    final Dialog dialog;

    LimitedDateCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
