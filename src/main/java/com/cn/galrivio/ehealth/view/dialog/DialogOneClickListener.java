/*
 * Click handler that runs DialogManager.oneClick for the stored interface and then dismisses the
 * dialog; the callback goes first, so if it throws the dialog stays open.
 */
package com.cn.galrivio.ehealth.view.dialog;

import android.app.Dialog;
import android.view.View;

import com.cn.galrivio.ehealth.view.dialoginterface.DialogInterface;
import com.cn.galrivio.ehealth.view.dialoginterface.DialogManager;

final class DialogOneClickListener implements View.OnClickListener {
    final DialogInterface dialogInterface;
    final Dialog dialog;

    DialogOneClickListener(DialogInterface dialogInterface, Dialog dialog) {
        this.dialogInterface = dialogInterface;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        DialogManager.oneClick(this.dialogInterface);
        this.dialog.dismiss();
    }
}
