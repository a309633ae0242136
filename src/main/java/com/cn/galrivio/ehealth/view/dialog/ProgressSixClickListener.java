package com.cn.galrivio.ehealth.view.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import com.cn.galrivio.ehealth.view.dialoginterface.DialogInterface;
import com.cn.galrivio.ehealth.view.dialoginterface.DialogManager;

final class ProgressSixClickListener implements View.OnClickListener {
    final DialogInterface dialogInterface;
    final LinearLayout llProgressbar;
    final Dialog pd;

    ProgressSixClickListener(DialogInterface dialogInterface, LinearLayout llProgressbar, Dialog pd) {
        this.dialogInterface = dialogInterface;
        this.llProgressbar = llProgressbar;
        this.pd = pd;
    }

    @Override
    public final void onClick(View view) {
        DialogManager.sixClick(this.dialogInterface);
        // The bar area is hidden but keeps its space. This runs after the
        // callback and before the dialog closes.
        this.llProgressbar.setVisibility(View.INVISIBLE);
        this.pd.dismiss();
    }
}
