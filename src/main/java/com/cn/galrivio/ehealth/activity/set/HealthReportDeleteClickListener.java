package com.cn.galrivio.ehealth.activity.set;

import android.view.View;

import com.cn.galrivio.ehealth.bean.MedicalHistory;

/**
 * Deletes the tapped medical history entry, first resetting the click state of every entry if
 * needed.
 */
final class HealthReportDeleteClickListener implements View.OnClickListener {
   final HealthReportActivity activity;
   HealthReportDeleteClickListener(final HealthReportActivity healthReportActivity){
	   super();
	   this.activity=healthReportActivity;
   }
@Override
public final void onClick(final View view) {
    // A tag that is not numeric leaves position at -1, and the click is ignored.
    int position = -1;
    try {
        position = Integer.parseInt(view.getTag().toString());
    }
    catch (NumberFormatException numberFormatException) {
        numberFormatException.printStackTrace();
    }
    if (position != -1 && this.activity.medicalHistories != null && this.activity.medicalHistories.size() > position) {
        final MedicalHistory medicalHistory = this.activity.medicalHistories.get(position);
        // The reset runs only when the tapped entry is clickable. deleteReport runs in either case.
        if (medicalHistory.isCanClick) {
            // Every entry is marked clickable again. set() writes back the same object.
            for (int size = this.activity.medicalHistories.size(), i = 0; i < size; ++i) {
                MedicalHistory item = this.activity.medicalHistories.get(i);
                item.setIsCanClick(true);
                this.activity.medicalHistories.set(i, item);
            }
            // The adapter change flag is cleared after the reset.
            this.activity.adapter.setIsChange(false);
        }
        HealthReportActivity.deleteReport(this.activity, medicalHistory.id, position);
    }
}
}
