package com.cn.galrivio.ehealth.activity.set;

import android.view.View;

/**
 * Sends the health report form through the activity's submit().
 */
final class HealthReportSubmitClickListener implements View.OnClickListener {
 final HealthReportActivity activity;
 HealthReportSubmitClickListener(final HealthReportActivity healthReportActivity){
	 super();
	 this.activity=healthReportActivity;
 }
@Override
public final void onClick(final View view) {
    this.activity.submit();
}
}
