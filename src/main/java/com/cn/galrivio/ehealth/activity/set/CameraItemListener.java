/*
 * Camera item of the add-photo action sheet: it ignores the item index and calls
 * HealthFileActivity.takePhoto on the activity held by its AddPhotoClickListener.
 */
package com.cn.galrivio.ehealth.activity.set;

import com.cn.galrivio.ehealth.view.dialog.ActionSheetDialog;

final class CameraItemListener implements ActionSheetDialog.OnSheetItemClickListener {
    CameraItemListener(AddPhotoClickListener addPhotoClickListener) {
        this.parent = addPhotoClickListener;
    }

    final AddPhotoClickListener parent;

    @Override
    public final void onClick(int i) {
        HealthFileActivity.takePhoto(parent.activity);
    }
}
