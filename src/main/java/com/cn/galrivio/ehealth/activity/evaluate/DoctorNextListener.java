/*
 * Validates the doctor star rating and the evaluation text on EvaluateDoctorActivity. It then
 * opens EvaluateDaoYiActivity with the appointment, rating and text, and finishes the first
 * screen. Together the two screens form a two-step evaluation.
 */
package com.cn.galrivio.ehealth.activity.evaluate;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

/**
 * 医生评估----下一步监听
 *
 */
final class DoctorNextListener implements View.OnClickListener {

    final EvaluateDoctorActivity activity;

    DoctorNextListener(EvaluateDoctorActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void onClick(View v) {
		// score stays 0 until the rating bar reports a change, and the cast truncates any rating
		// below 1 to 0, so both cases are rejected here.
		if (activity.score == 0) {
			Toast.makeText(activity, "请评分", Toast.LENGTH_SHORT).show();
		} else {
			// doctorStart is written back onto the activity before the text check, so it is set
			// even when the text is then rejected.
			activity.doctorStart = String.valueOf(activity.score);
			if (TextUtils.isEmpty(activity.etEvaluate.getText().toString()
					.trim())) {
				Toast.makeText(activity, "请填写评价", Toast.LENGTH_SHORT).show();
			} else {
				String doctorEvaluate = activity.etEvaluate.getText().toString()
						.trim();
				Intent intent = new Intent(activity,
						EvaluateDaoYiActivity.class);
				// These three extra keys must match the ones EvaluateDaoYiActivity reads in
				// onCreate, or the second step receives nulls.
				intent.putExtra("Appointment", activity.appointment);
				intent.putExtra("doctor_start", activity.doctorStart);
				intent.putExtra("doctor_evaluate", doctorEvaluate);
				activity.startActivity(intent);
				activity.finish();
			}
		}
	}
}
