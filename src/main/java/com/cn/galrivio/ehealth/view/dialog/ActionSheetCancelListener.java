/*
 * Click handler that closes the action sheet by dismissing the dialog held in the sheet's dialog
 * field, without calling any item callback.
 */
package com.cn.galrivio.ehealth.view.dialog;

import android.view.View;

final class ActionSheetCancelListener implements View.OnClickListener {
    final ActionSheetDialog sheetDialog;

    ActionSheetCancelListener(ActionSheetDialog actionSheetDialog) {
        this.sheetDialog = actionSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        this.sheetDialog.dialog.dismiss();
    }
}
