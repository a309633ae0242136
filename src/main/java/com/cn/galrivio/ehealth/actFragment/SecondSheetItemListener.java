/*
 * Handles the gallery item of the avatar action sheet by calling pickFromAlbum on the fragment
 * reached through the parent click listener; the item index is ignored.
 */
package com.cn.galrivio.ehealth.actFragment;

import com.cn.galrivio.ehealth.view.dialog.ActionSheetDialog;

/**
 * 上传头像第二个选项监听器
 */
final class SecondSheetItemListener implements ActionSheetDialog.OnSheetItemClickListener {

    final AvatarPickClickListener sheetParent;

    SecondSheetItemListener(AvatarPickClickListener sheetParent) {
        this.sheetParent = sheetParent;
    }

    @Override
    public final void onClick(int which) {
        sheetParent.mainUserInfoFragment.pickFromAlbum();
    }
}
