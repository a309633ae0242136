package com.cn.galrivio.ehealth.activity.set;

import android.view.View;

/**
 * The add icon and the empty-list panel: adds a new health file record.
 */
final class HealthFileAddClickListener implements View.OnClickListener {
    HealthFileAddClickListener(HealthFileActivity healthFileActivity) {
        this.activity = healthFileActivity;
    }

    final HealthFileActivity activity;

    @Override
    public final void onClick(View view) {
        HealthFileActivity.addMedicalHistory(activity);
    }
}
