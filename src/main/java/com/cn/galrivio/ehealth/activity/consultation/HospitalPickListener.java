/*
 * Shows the shared string wheel of hospital names for the hospital text view once the hospital
 * list has loaded. Before that, a tap does nothing.
 */
package com.cn.galrivio.ehealth.activity.consultation;

import android.view.View;

import com.cn.galrivio.ehealth.view.dialog.WheelChoiceList;

final class HospitalPickListener implements View.OnClickListener {
	final ConsultationActivity activity;

	HospitalPickListener(ConsultationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.hospitals.size() != 0) {
			WheelChoiceList.showStringWheel(activity, activity.hospitalNameText,
					activity.hospitalNames);
		}
	}
}
