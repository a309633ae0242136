package com.cn.galrivio.ehealth.activity.set;

import android.view.View;

/**
 * The add icon and the empty-list panel: adds a new health report.
 */
final class HealthReportAddClickListener implements View.OnClickListener {
 final HealthReportActivity activity;
 HealthReportAddClickListener(final HealthReportActivity healthReportActivity){
	 super();
	 this.activity=healthReportActivity;
 }
@Override
public final void onClick(final View view) {
    HealthReportActivity.addMedicalHistory(this.activity);
}
}
