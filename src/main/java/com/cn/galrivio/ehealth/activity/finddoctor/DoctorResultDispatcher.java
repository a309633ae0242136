/*
 * Runnable that reads resType from a JSONObject reply and calls the DoctorListActivity update that
 * matches it.
 */
package com.cn.galrivio.ehealth.activity.finddoctor;

import org.json.JSONObject;

final class DoctorResultDispatcher implements Runnable {
	final DoctorListActivity activity;
	final Object result;

	DoctorResultDispatcher(DoctorListActivity doctorListActivity, Object o) {
		activity = doctorListActivity;
		result = o;
	}

	@Override
	public final void run() {
		// Any result that is not a JSONObject throws a ClassCastException here.
		JSONObject jsonObject = (JSONObject) result;
		// A missing resType reads as 0, which goes to fillDoctors; values other than 0, 1 and 2 do
		// nothing.
		int resType = jsonObject.optInt("resType");
		// Defaults to -1 when the reply carries no position.
		int position = jsonObject.optInt("POSITION", -1);
		switch (resType) {
		case 0:
			DoctorListActivity.fillDoctors(activity, result);
			break;
		case 1:
			DoctorListActivity.updateAttention(activity, 1, position);
			break;
		case 2:
			DoctorListActivity.updateAttention(activity, 2, position);
			break;
		}
	}
}
