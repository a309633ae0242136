/*
 * Starts the upload of a newly chosen photo for the history selected in AddPhotoClickListener. It
 * adds the content value to the activity's photo map and then calls updatePhoto.
 */
package com.cn.galrivio.ehealth.activity.set;

import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;

import java.util.HashMap;

final class HealthFileContentRunnable implements Runnable {
    HealthFileContentRunnable(HealthFileActivity healthFileActivity, Object obj) {
        this.activity = healthFileActivity;
        this.content = obj;
    }

    final Object content;

    final HealthFileActivity activity;

    @Override
    public final void run() {
        // With no content, or no valid selection, the progress dialog is closed and nothing is
        // sent; a selectedPosition of -1 means no add is pending.
        if (content == null || activity.selectedPosition == -1 || activity.selectedPosition >= activity.medicalHistories.size()) {
            ProgressDialog.cancel();
            return;
        }
        String id = activity.medicalHistories.get(activity.selectedPosition).id;
        if (activity.photoPaths == null) {
            // The map is created once and then reused, so keys put in by earlier uploads remain in
            // it.
            activity.photoPaths = new HashMap<>();
        }
        activity.photoPaths.put("content", content.toString());
        HealthFileActivity.updatePhoto(activity, id, null, activity.selectedPosition, -1, activity.photoPaths);
        // Resetting to -1 makes a later run with no new selection take the early return above.
        activity.selectedPosition = -1;
    }
}
