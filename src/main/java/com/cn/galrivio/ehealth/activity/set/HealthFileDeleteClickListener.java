/*
 * Deletes the medical history entry whose list index is in the clicked view's tag, through
 * HealthFileActivity.deleteMedicalReport.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.view.View;

import com.cn.galrivio.ehealth.bean.MedicalHistory;

final class HealthFileDeleteClickListener implements View.OnClickListener {
    HealthFileDeleteClickListener(HealthFileActivity healthFileActivity) {
        this.activity = healthFileActivity;
    }

    final HealthFileActivity activity;

    @Override
    public final void onClick(View view) {
        int position = -1;
        try {
            // A missing or non-numeric tag is caught here and leaves -1, which skips the delete.
            position = Integer.parseInt(view.getTag().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (position != -1 && activity.medicalHistories != null && activity.medicalHistories.size() > position) {
            MedicalHistory medicalHistory = activity.medicalHistories.get(position);
            // If this entry is clickable, every entry's flag is set to true and stored back, and
            // the adapter's change mode is switched off.
            if (medicalHistory.isCanClick) {
                int listSize = activity.medicalHistories.size();
                for (int i = 0; i < listSize; i++) {
                    MedicalHistory medicalHistory2 = activity.medicalHistories.get(i);
                    medicalHistory2.setIsCanClick(true);
                    activity.medicalHistories.set(i, medicalHistory2);
                }
                activity.adapter.setIsChange(false);
            }
            // The delete request is sent whether or not the flag branch ran, and it carries both
            // the entry id and its list index.
            HealthFileActivity.deleteMedicalReport(activity, medicalHistory.id, position);
        }
    }
}
