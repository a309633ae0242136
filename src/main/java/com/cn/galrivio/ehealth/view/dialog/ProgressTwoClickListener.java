/*
 * Click handler that calls DialogManager.twoClick with the stored interface, then dismisses the
 * dialog it holds. The callback comes first, so an exception there leaves the dialog on screen.
 */
package com.cn.galrivio.ehealth.view.dialog;

import android.app.Dialog;
import android.view.View;

import com.cn.galrivio.ehealth.view.dialoginterface.DialogInterface;
import com.cn.galrivio.ehealth.view.dialoginterface.DialogManager;

final class ProgressTwoClickListener implements View.OnClickListener {
    final DialogInterface dialogInterface;
    final Dialog pd;

    ProgressTwoClickListener(DialogInterface dialogInterface, Dialog pd) {
        this.dialogInterface = dialogInterface;
        this.pd = pd;
    }

    @Override
    public final void onClick(View view) {
        DialogManager.twoClick(this.dialogInterface);
        this.pd.dismiss();
    }
}
