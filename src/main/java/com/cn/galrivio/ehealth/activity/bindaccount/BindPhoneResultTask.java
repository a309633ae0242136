/*
 * Runnable that passes a JSON response to BindOnPhoneActivity.handleResult only when its resType
 * is 0.
 */
package com.cn.galrivio.ehealth.activity.bindaccount;

import org.json.JSONObject;

final class BindPhoneResultTask
  implements Runnable
{
  final BindOnPhoneActivity activity;
  final Object response;

  BindPhoneResultTask(BindOnPhoneActivity paramActivity, Object paramObject)
  {
    this.activity = paramActivity;
    this.response = paramObject;
  }

  @Override
  public final void run()
  {
    JSONObject localJSONObject = (JSONObject)this.response;
    // optInt returns 0 for a missing or non-numeric resType, so such responses are handled too;
    // every other value is dropped.
    switch (localJSONObject.optInt("resType"))
    {
    default:
      return;
    case 0:
    }
    BindOnPhoneActivity.handleResult(this.activity, localJSONObject);
  }
}
