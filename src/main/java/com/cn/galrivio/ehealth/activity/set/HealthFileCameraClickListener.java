package com.cn.galrivio.ehealth.activity.set;

import android.view.View;

/**
 * The add icon and the empty-list panel: adds a new health file record.
 */
final class HealthFileCameraClickListener implements View.OnClickListener {
    HealthFileCameraClickListener(HealthFileActivity healthFileActivity) {
        this.activity = healthFileActivity;
    }

    final HealthFileActivity activity;

    @Override
    public final void onClick(View view) {
        HealthFileActivity.addMedicalHistory(activity);
    }
}
