/*
 * Opens a cancelable action sheet for the avatar button with two items, take photo and pick from
 * gallery. Each item's listener reaches back through this object's fragment field to call
 * takePhoto or pickFromAlbum.
 */
package com.cn.galrivio.ehealth.actFragment;

import android.view.View;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.view.dialog.ActionSheetDialog;

/**
 上传头像按钮数剧点击事件监听器
 */
final class AvatarPickClickListener implements View.OnClickListener {

    /**
     * Read by FirstSheetItemListener and SecondSheetItemListener to reach the fragment.
     */
    final MainUserInfoFragment mainUserInfoFragment;

    AvatarPickClickListener(MainUserInfoFragment mainUserInfoFragment) {
        this.mainUserInfoFragment = mainUserInfoFragment;
    }

    @Override
    public final void onClick(View v) {
        ActionSheetDialog dialog = new ActionSheetDialog(mainUserInfoFragment.getActivity()).builder();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.addSheetItem(mainUserInfoFragment.getString(R.string.take_photo),
                new FirstSheetItemListener(this));
        dialog.addSheetItem(mainUserInfoFragment.getString(R.string.pick_gallery),
                new SecondSheetItemListener(this));
        dialog.show();
    }
}
