/*
 * Handles the first action sheet item, take photo, by calling takePhoto on the fragment held by
 * the parent click listener; the item index is ignored.
 */
package com.cn.galrivio.ehealth.actFragment;

import com.cn.galrivio.ehealth.view.dialog.ActionSheetDialog;

final class FirstSheetItemListener implements ActionSheetDialog.OnSheetItemClickListener {

    final AvatarPickClickListener sheetParent;

    FirstSheetItemListener(AvatarPickClickListener sheetParent) {
        this.sheetParent = sheetParent;
    }

    @Override
    public final void onClick(int which) {
        sheetParent.mainUserInfoFragment.takePhoto();
    }
}
