/*
 * Click handler that closes the doctor list screen by finishing the activity it was built with.
 */
package com.cn.galrivio.ehealth.activity.finddoctor;

import android.view.View;

final class DoctorListCloseListener implements View.OnClickListener {
	final DoctorListActivity activity;

	DoctorListCloseListener(DoctorListActivity doctorListActivity) {
		activity = doctorListActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
