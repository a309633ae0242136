/*
 * Click handler that dismisses the dialog it was built with; the stored activity is not touched by
 * the click.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.app.Dialog;
import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {

    DismissDialogClickListener(DiagnoseActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        dialog.dismiss();
    }

    final DiagnoseActivity activity;
    final Dialog dialog;
}
