/*
 * Confirm handler for the string wheel: it writes the shared WheelChoiceList.selectedItem into the
 * target text view and then dismisses the dialog.
 */
package com.cn.galrivio.ehealth.view.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

final class WheelChoiceConfirmListener implements View.OnClickListener {
    final TextView textView;
    final Dialog dialog;

    WheelChoiceConfirmListener(TextView textView, Dialog dialog){
        this.textView = textView;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.textView.setText(WheelChoiceList.selectedItem);
        this.dialog.dismiss();
    }
}
