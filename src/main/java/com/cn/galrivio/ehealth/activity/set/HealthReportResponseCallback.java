/*
 * Relays a health report request's outcome to the activity's handler. Errors become message 20002.
 * A response is tagged with POSITION -1, then MethodUtil.SetMessageToSend forwards it with 0 and
 * 10011.
 */
package com.cn.galrivio.ehealth.activity.set;

import com.cn.galrivio.ehealth.net.IJSONResponseCallback;
import com.cn.galrivio.ehealth.util.MethodUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class HealthReportResponseCallback implements IJSONResponseCallback {
	final HealthReportActivity activity;
	final int defaultPosition;
	HealthReportResponseCallback(final HealthReportActivity healthReportActivity){
		super();
		this.activity=healthReportActivity;
		this.defaultPosition=-1;
	}
@Override
public final void handleError(final int n) {
    this.activity.handler.sendEmptyMessage(20002);
}

@Override
public final void handleResponse(final JSONObject jsonObject) {
    try {
        // A failed put only prints the trace; the response is still forwarded, without POSITION.
        jsonObject.put("POSITION", this.defaultPosition);
    }
    catch (JSONException jsonException) {
        jsonException.printStackTrace();
    }
    MethodUtil.SetMessageToSend(jsonObject, this.activity.handler, 0, 10011);
}
}
