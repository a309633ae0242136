/*
 * Handles the reply to a request about one doctor row: it stamps the row position onto the reply
 * and hands it to MethodUtil.SetMessageToSend with what 10011, and passes 1 or 2 depending on
 * type.
 */
package com.cn.galrivio.ehealth.activity.finddoctor;

import com.cn.galrivio.ehealth.net.IJSONResponseCallback;
import com.cn.galrivio.ehealth.util.MethodUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class DoctorPositionCallback implements IJSONResponseCallback {
	final DoctorListActivity activity;
	final int position;
	final int type;

	DoctorPositionCallback(DoctorListActivity doctorListActivity,
			int position, int type) {
		activity = doctorListActivity;
		this.position = position;
		this.type = type;
	}

	@Override
	public final void handleError(int errorCode) {
		// Network errors send an empty 20002 message, without the position.
		activity.handler
				.sendEmptyMessage(20002);
	}

	@Override
	public final void handleResponse(JSONObject jsonObject) {
		try {
			// If this put throws, the catch block still sends the message, but without POSITION,
			// so DoctorResultDispatcher then reads a position of -1.
			jsonObject.put("POSITION", position);
			// type 0 passes 1, and any other type passes 2.
			if (type == 0) {
				MethodUtil.SetMessageToSend(jsonObject,
						activity.handler
						, 1, 10011);
				return;
			}
			MethodUtil.SetMessageToSend(jsonObject,
					activity.handler
					, 2, 10011);
			return;
		} catch (JSONException e) {
			e.printStackTrace();
			if (type == 0) {
				MethodUtil.SetMessageToSend(jsonObject,
						activity.handler
						, 1, 10011);
				return;
			}
			MethodUtil.SetMessageToSend(jsonObject,
					activity.handler
					, 2, 10011);
		}
	}
}
