/*
 * Turns a doctor list network reply into a message for the activity's handler: success replies are
 * tagged and sent with what 10011, failures with 10013.
 */
package com.cn.galrivio.ehealth.activity.finddoctor;

import android.os.Message;

import com.cn.galrivio.ehealth.net.IJSONResponseCallback;

import org.json.JSONObject;

final class DoctorListResponseCallback implements IJSONResponseCallback {
	final DoctorListActivity activity;
	final boolean isMore;

	@Override
	public final void handleError(int code) {
		// Sent with no obj, while the failure branch of handleResponse attaches the server's msg
		// text.
		activity.handler.sendEmptyMessage(10013);

	}

	DoctorListResponseCallback(DoctorListActivity doctorListActivity,
			boolean ismore) {
		activity = doctorListActivity;
		isMore = ismore;
	}

	@Override
	public final void handleResponse(JSONObject jsonObject) {
		try {
			// A missing code defaults to -1, so such a reply takes the failure branch.
			int code = jsonObject.optInt("code", -1);
			Message message = new Message();
			if (code == 1) {
				// With resType 0, DoctorResultDispatcher sends this object to fillDoctors; ISMORE
				// records whether this was a load-more request.
				jsonObject.put("resType", 0);
				jsonObject.put("ISMORE", isMore);
				message.obj = jsonObject;
				message.what = 10011;
			} else {
				message.obj = jsonObject.optString("msg");
				message.what = 10013;
			}
			activity.handler.sendMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
