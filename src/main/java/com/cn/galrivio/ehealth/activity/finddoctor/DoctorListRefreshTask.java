/*
 * Runnable that calls DoctorListActivity.fillDoctors with a new empty JSONObject, so the fill runs
 * with none of the reply keys present.
 */
package com.cn.galrivio.ehealth.activity.finddoctor;

import org.json.JSONObject;

final class DoctorListRefreshTask implements Runnable {
	final DoctorListActivity activity;

	DoctorListRefreshTask(DoctorListActivity doctorListActivity) {
		activity = doctorListActivity;
	}

	@Override
	public void run() {
		DoctorListActivity.fillDoctors(activity, new JSONObject());
	}
}
