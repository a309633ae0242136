package com.cn.galrivio.ehealth.activity.set;

import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;

import java.util.HashMap;

/**
 * Handles the compressed photo path (message 10015) of HealthReportActivity: uploads it to the
 * report picked in selectedPosition, as HealthFileContentRunnable does for the health file.
 */
final class DeleteResultRunnable implements Runnable {
    DeleteResultRunnable(HealthReportActivity healthReportActivity, Object obj) {
        this.activity = healthReportActivity;
        this.content = obj;
    }

    final Object content;

    final HealthReportActivity activity;

    @Override
    public final void run() {
        if (content == null || activity.selectedPosition == -1 || activity.selectedPosition >= activity.medicalHistories.size()) {
            ProgressDialog.cancel();
            return;
        }
        String id = activity.medicalHistories.get(activity.selectedPosition).id;
        if (activity.photoPaths == null) {
            activity.photoPaths = new HashMap<>();
        }
        activity.photoPaths.put("content", content.toString());
        HealthReportActivity.updateReportPhoto(activity, id, null, activity.selectedPosition, -1, activity.photoPaths);
        activity.selectedPosition = -1;
    }
}
