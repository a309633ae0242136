/*
 * Album item of the add-photo action sheet: it ignores the item index and calls
 * HealthFileActivity.pickFromAlbum on the activity held by its AddPhotoClickListener.
 */
package com.cn.galrivio.ehealth.activity.set;

import com.cn.galrivio.ehealth.view.dialog.ActionSheetDialog;

final class GalleryItemListener implements ActionSheetDialog.OnSheetItemClickListener {
    GalleryItemListener(AddPhotoClickListener addPhotoClickListener) {
        parent = addPhotoClickListener;
    }

    final AddPhotoClickListener parent;

    @Override
    public final void onClick(int i) {
        HealthFileActivity.pickFromAlbum(parent.activity);
    }
}
