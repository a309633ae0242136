/*
 * Runs when the user confirms a photo deletion in the dialog built by DeletePhotoClickListener,
 * and passes the chosen picture's id to HealthFileActivity.updatePhoto.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.view.View;

import com.cn.galrivio.ehealth.bean.MedicalHistory;
import com.cn.galrivio.ehealth.bean.Picture;

final class ConfirmDeleteListener implements View.OnClickListener {
    ConfirmDeleteListener(DeletePhotoClickListener deletePhotoClickListener, MedicalHistory medicalHistory, int photoIndex, int historyIndex) {
        this.parent = deletePhotoClickListener;
        this.history = medicalHistory;
        this.photoIndex = photoIndex;
        this.historyIndex = historyIndex;
    }

    final int historyIndex;

    final MedicalHistory history;

    final DeletePhotoClickListener parent;

    final int photoIndex;

    @Override
    public final void onClick(View view) {
        // The picture is looked up at confirm time, not when the dialog opened, so photoIndex must
        // still be in range then. updatePhoto gets a null first id, the picture id and no path
        // map, unlike the call in HealthFileContentRunnable.
        Picture picture = history.photosList.get(photoIndex);
        HealthFileActivity.updatePhoto(parent.activity, null, picture.id, historyIndex, photoIndex, null);
    }

}
