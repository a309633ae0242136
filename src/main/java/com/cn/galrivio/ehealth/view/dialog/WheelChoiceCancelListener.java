/*
 * Cancel handler for the string wheel dialog; it dismisses the dialog without writing the selected
 * item to the text view.
 */
package com.cn.galrivio.ehealth.view.dialog;

import android.app.Dialog;
import android.view.View;

final class WheelChoiceCancelListener implements View.OnClickListener {
    final Dialog dialog;

    WheelChoiceCancelListener(Dialog dialog){
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
