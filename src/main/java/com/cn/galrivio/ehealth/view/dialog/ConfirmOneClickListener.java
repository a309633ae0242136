/*
 * Click handler that calls DialogManager.oneClick with the stored interface and then dismisses the
 * dialog it holds.
 */
package com.cn.galrivio.ehealth.view.dialog;

import android.app.Dialog;
import android.view.View;

import com.cn.galrivio.ehealth.view.dialoginterface.DialogInterface;
import com.cn.galrivio.ehealth.view.dialoginterface.DialogManager;

final class ConfirmOneClickListener implements View.OnClickListener {
    final DialogInterface dialogInterface;
    final Dialog pd;

    ConfirmOneClickListener(DialogInterface di, Dialog dialog) {
        this.dialogInterface = di;
        this.pd = dialog;
    }

    @Override
    public final void onClick(View view) {
        // There is no null check on the interface here, so whatever oneClick does with null
        // applies.
        DialogManager.oneClick(this.dialogInterface);
        this.pd.dismiss();
    }
}
