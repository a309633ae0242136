/*
 * Click handler for one action sheet row: it passes the row's fixed index to the caller's item
 * listener, then dismisses the sheet's dialog.
 */
package com.cn.galrivio.ehealth.view.dialog;

import android.view.View;

final class ActionSheetItemClickListener implements View.OnClickListener {
    final ActionSheetDialog sheetDialog;
    final ActionSheetDialog.OnSheetItemClickListener clickListener;
    final int index;

    ActionSheetItemClickListener(ActionSheetDialog actionSheetDialog, ActionSheetDialog.OnSheetItemClickListener clickListener, int index) {
        this.sheetDialog = actionSheetDialog;
        this.clickListener = clickListener;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // The callback runs first, so if it throws, the sheet stays open.
        this.clickListener.onClick(this.index);
        this.sheetDialog.dialog.dismiss();
    }
}
