/*
 * Callback for the SMS request of the bind-phone flow. It adds the phone number and country code
 * to the response and passes it to the activity's handler, or sends message 20002 on error.
 */
package com.cn.galrivio.ehealth.activity.bindaccount;

import com.cn.galrivio.ehealth.net.IJSONResponseCallback;
import com.cn.galrivio.ehealth.util.MethodUtil;

import org.json.JSONObject;

final class BindPhoneSmsCallback
  implements IJSONResponseCallback
{
  final BindOnPhoneActivity activity;
  final String phoneNumber;
  final int countryCode;

  BindPhoneSmsCallback(BindOnPhoneActivity paramActivity, String paramString, int paramInt)
  {
    this.activity = paramActivity;
    this.phoneNumber = paramString;
    this.countryCode = paramInt;
  }

  @Override
  public final void handleError(int paramInt)
  {
    this.activity.handler.sendEmptyMessage(20002);
  }

  @Override
  public final void handleResponse(JSONObject paramJSONObject)
  {
    try {
        // For phone 12345 and code 86 this stores "12345+86". If put fails, the trace is printed
        // and the response is still forwarded.
        paramJSONObject.put("PHONENUM", phoneNumber+ "+"+String.valueOf(countryCode));
	} catch (Exception e) {e.printStackTrace();}

    int num = 10011;
    MethodUtil.SetMessageToSend(paramJSONObject, activity.handler, 0, num);
  }
}
