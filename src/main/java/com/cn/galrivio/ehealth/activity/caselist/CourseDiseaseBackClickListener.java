/*
 * Each click calls showRecognizerDialog on the CourseDiseaseActivity given at construction.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.view.View;

final class CourseDiseaseBackClickListener implements View.OnClickListener {
	final CourseDiseaseActivity activity;
	CourseDiseaseBackClickListener(CourseDiseaseActivity activity) {
		this.activity=activity;
	}
	@Override
	public final void onClick(View paramView) {
		// The speech button opens the dictation dialog.
		this.activity.showRecognizerDialog();
	}
}
