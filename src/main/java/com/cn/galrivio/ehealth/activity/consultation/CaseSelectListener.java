/*
 * Opens MyCaseActivity in case-choosing mode when the case row is tapped, asking for a result
 * under CHOICE_CASE so ConsultationActivity.onActivityResult can read the picked case.
 */
package com.cn.galrivio.ehealth.activity.consultation;

import android.content.Intent;
import android.view.View;

import com.cn.galrivio.ehealth.activity.caselist.MyCaseActivity;

final class CaseSelectListener implements View.OnClickListener {
	final ConsultationActivity activity;

	CaseSelectListener(ConsultationActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(activity, MyCaseActivity.class);
		intent.putExtra("CASE_TAG", "choice_case");
		activity.startActivityForResult(intent, ConsultationActivity.CHOICE_CASE);
	}
}
